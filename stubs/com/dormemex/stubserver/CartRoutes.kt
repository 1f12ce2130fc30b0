// Stand-in replacing the shop's REST server (for tests and local runs): carts per user or guest with
// vendor carts, coupons, shipping per vendor, payment methods, bank accounts, orders made from the cart,
// and the web checkout page with its success and failure links.
package com.dormemex.stubserver

/** [choiceIds] are the chosen OptionChoice ids. */
class CartLine(val id: Int, val productId: Int, var quantity: Int, val choiceIds: List<Int>)

class ShopCart {
    val lines = mutableListOf<CartLine>()
    var coupon: String? = null
    var shippingAddressId: Int? = null
    /** vendorId → shipping method id. */
    val shipping = HashMap<Int, Int>()
}

class ShippingMethod(val id: Int, val name: String, val deliveryWithin: String, val fees: Double)
class CartCoupon(val code: String, val type: String, val value: Double, val minTotal: Double = 0.0)
class BankAccount(val id: Int, val bankName: String, val accountNumber: String, val ibanNumber: String)

/** A placed order, also listed in the order store; [items] and [totals] are the cart's JSON at ordering time. */
class Order(
    val id: Int, val userId: Int, val items: List<Map<String, Any?>>, val totals: List<Map<String, Any?>>,
    val total: Double, val vendorId: Int, val address: Address, val shipping: ShippingMethod?,
    val paymentMethod: String, val paymentData: Map<String, String>, val notes: String?, val checkoutId: String?,
    val lines: List<Pair<Int, Int>>, var status: String = "pending", var paid: Boolean = false,
    val createdAt: Long = System.currentTimeMillis() / 1000
)

class CartStore {
    /** "u<userId>" or "g<token>" → cart. */
    val carts = HashMap<String, ShopCart>()
    val shippingMethods = listOf(
        ShippingMethod(1, "Standard", "3-5 days", 15.0),
        ShippingMethod(2, "Express", "1-2 days", 30.0),
        ShippingMethod(3, "Pick up", "same day", 0.0)
    )
    /** vendorId → its shipping method ids. */
    val vendorShipping = mapOf(1 to listOf(1, 2), 2 to listOf(2, 3))
    val coupons = listOf(CartCoupon("SAVE10", "percentage", 10.0), CartCoupon("FIXED20", "fixed", 20.0, minTotal = 100.0))
    val paymentMethods = listOf("cashOnDelivery" to "Cash on delivery", "bankTransfer" to "Bank transfer",
        "wallet" to "Wallet", "online" to "Online payment")
    val banks = listOf(BankAccount(1, "National Bank", "1234567890", "SA0310000001234567890"),
        BankAccount(2, "City Bank", "9876543210", "SA4420000009876543210"))
    val orders = mutableListOf<Order>()
    private var lastLineId = 0

    fun nextLineId() = ++lastLineId
}

fun State.cartOf(session: Session): ShopCart =
    carts.carts.getOrPut(session.userId?.let { "u$it" } ?: "g${session.token}") { ShopCart() }

/** The badge count: lines in the session's cart. */
fun State.cartCount(session: Session) = cartOf(session).lines.size

private fun State.unitPrice(line: CartLine): Double {
    val p = catalogue.product(line.productId)!!
    return p.finalPrice + p.options.flatMap { it.values }.filter { it.id in line.choiceIds }.sumOf { it.price }
}

private fun State.maxQuantity(line: CartLine): Int {
    val p = catalogue.product(line.productId)!!
    return (listOf(p.stock) + p.options.flatMap { it.values }.filter { it.id in line.choiceIds }.map { it.stock }).minOrNull()!!
}

private fun State.subTotal(cart: ShopCart) = cart.lines.sumOf { unitPrice(it) * it.quantity }

private fun State.couponDiscount(cart: ShopCart, subTotal: Double): Double {
    val coupon = carts.coupons.find { it.code == cart.coupon } ?: return 0.0
    return minOf(subTotal, if (coupon.type == "percentage") subTotal * coupon.value / 100 else coupon.value)
}

private fun State.vendorsOf(cart: ShopCart) = cart.lines.map { catalogue.product(it.productId)!!.vendorId }.distinct()

private fun State.chosenShipping(cart: ShopCart, vendorId: Int) =
    cart.shipping[vendorId]?.let { id -> carts.shippingMethods.find { it.id == id } }

private fun totalJson(key: String, name: String, value: Double, cur: Currency, order: Int, minus: Boolean = false) = mapOf(
    "key" to key, "name" to name, "label" to name, "value" to money(value, cur).toString(),
    "valueText" to "%.2f %s".format(money(value, cur), cur.label), "valueType" to if (minus) "minus" else "plus", "order" to order
)

private fun State.cartTotals(cart: ShopCart, cur: Currency): Pair<Double, List<Map<String, Any?>>> {
    val sub = subTotal(cart)
    val discount = couponDiscount(cart, sub)
    val shipping = vendorsOf(cart).sumOf { chosenShipping(cart, it)?.fees ?: 0.0 }
    val total = sub - discount + shipping
    return total to listOfNotNull(
        totalJson("subTotal", "Subtotal", sub, cur, 1),
        totalJson("coupon", "Coupon", discount, cur, 2, minus = true).takeIf { discount > 0 },
        totalJson("shippingFees", "Shipping", shipping, cur, 3).takeIf { cart.shipping.isNotEmpty() },
        totalJson("tax", "Tax (included)", sub - sub / (1 + CatalogueProduct.TAX), cur, 4),
        totalJson("total", "Total", total, cur, 5)
    )
}

private fun shippingJson(m: ShippingMethod, cur: Currency) =
    mapOf("id" to m.id, "name" to m.name, "deliveryWithin" to m.deliveryWithin, "fees" to money(m.fees, cur))

private fun State.lineJson(line: CartLine, session: Session): Map<String, Any?> {
    val cur = currencyOf(session)
    val p = catalogue.product(line.productId)!!
    val unit = unitPrice(line)
    val before = unit - p.finalPrice + p.priceWithTax
    return mapOf(
        "id" to line.id, "cartId" to line.id, "uniqueId" to "${p.id}-${line.choiceIds.joinToString("-")}",
        "productType" to "product", "product" to productJson(p, session) + mapOf("inCart" to true, "totalInCart" to line.quantity),
        "quantity" to line.quantity, "minQuantity" to p.minQty, "maxQuantity" to maxQuantity(line),
        "price" to money(unit, cur), "originalPrice" to money(before, cur), "salePrice" to money(unit, cur),
        "finalPrice" to money(unit, cur), "totalPrice" to money(unit * line.quantity, cur),
        "totalPriceBeforeDiscount" to money(before * line.quantity, cur), "hasDiscount" to (p.discount > 0),
        "discountAmount" to money((before - unit) * line.quantity, cur), "outOfStock" to (p.stock < line.quantity),
        "options" to p.options.mapNotNull { o ->
            o.values.filter { it.id in line.choiceIds }.takeIf { it.isNotEmpty() }?.let { chosen ->
                mapOf("id" to o.id.toString(), "name" to o.name, "type" to o.type,
                    "values" to chosen.map { mapOf("id" to it.id.toString(), "name" to it.name, "price" to money(it.price, cur)) })
            }
        }
    )
}

fun State.cartJson(session: Session): Map<String, Any?> {
    val cart = cartOf(session)
    val cur = currencyOf(session)
    val vendors = vendorsOf(cart).map { vendorId ->
        val lines = cart.lines.filter { catalogue.product(it.productId)!!.vendorId == vendorId }
        val sub = lines.sumOf { unitPrice(it) * it.quantity }
        val chosen = chosenShipping(cart, vendorId)
        mapOf(
            "vendorId" to vendorId, "vendor" to vendorJson(vendorId), "items" to lines.map { lineJson(it, session) },
            "totals" to listOfNotNull(
                totalJson("subTotal", "Subtotal", sub, cur, 1),
                chosen?.let { totalJson("shippingFees", "Shipping", it.fees, cur, 2) },
                totalJson("total", "Total", sub + (chosen?.fees ?: 0.0), cur, 3)
            ),
            "availableShippingMethods" to carts.vendorShipping.getValue(vendorId).map { id ->
                shippingJson(carts.shippingMethods.first { it.id == id }, cur)
            },
            "selectedShippingMethod" to chosen?.let { shippingJson(it, cur) }
        )
    }
    val coupon = carts.coupons.find { it.code == cart.coupon }
    return mapOf(
        "vendorsCarts" to vendors, "totals" to cartTotals(cart, cur).second, "cartChanges" to emptyList<Any>(),
        "coupon" to coupon?.let { mapOf("code" to it.code, "discountType" to it.type, "discountValue" to it.value.toString()) }
    )
}

/** CartModel: the cart with the session's counts. */
private fun Request.cartModel(): Map<String, Any?> {
    val count = state.cartCount(session)
    val owner = if (session.userId != null) "customer" to state.userJson(session) + ("totalCartProducts" to count)
    else "guest" to mapOf("deviceType" to "android", "totalCartProducts" to count)
    return mapOf("cart" to state.cartJson(session), owner)
}

private fun paymentJson(key: String, name: String) =
    mapOf("key" to key, "name" to name, "label" to name, "icon" to "https://img.dormemex.test/pay-$key.png")

/** The cart line [id] (line id, else product id). */
private fun Request.line(cart: ShopCart): CartLine {
    val id = int("id")
    return cart.lines.find { it.id == id } ?: cart.lines.find { it.productId == id } ?: throw notFound("id", "Not in the cart")
}

private fun State.checkQuantity(line: CartLine) {
    val p = catalogue.product(line.productId)!!
    if (line.quantity < p.minQty) throw badRequest("quantity", "The minimum quantity is ${p.minQty}")
    if (line.quantity > maxQuantity(line)) throw badRequest("quantity", "Only ${maxQuantity(line)} left in stock")
}

/** The user's verified address [id]. */
private fun Request.shippingAddress(userId: Int, id: Int?): Address =
    state.addresses.owned(userId, id).takeIf { it.isOtpVerified } ?: throw badRequest("shippingAddress", "The address is not verified")

fun State.orderJson(o: Order): Map<String, Any?> {
    val (text, color) = when (o.status) {
        "pending" -> "Pending" to "#F5A623"
        "processing" -> "Processing" to "#4A90E2"
        "canceled" -> "Canceled" to "#D0021B"
        else -> o.status.replaceFirstChar { it.uppercase() } to "#7ED321"
    }
    val created = mapOf(
        "text" to java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(java.util.Date(o.createdAt * 1000)),
        "humanTime" to "", "format" to "yyyy-MM-dd HH:mm", "date" to "", "timestamp" to o.createdAt
    )
    return mapOf(
        "id" to o.id, "status" to o.status, "textStatus" to text, "statusText" to text, "orderColor" to color,
        "statusColor" to color, "notes" to o.notes, "totalPrice" to o.total, "items" to o.items, "totals" to o.totals,
        "paymentMethod" to paymentJson(o.paymentMethod, carts.paymentMethods.first { it.first == o.paymentMethod }.second),
        "vendor" to vendorJson(o.vendorId), "shippingMethod" to o.shipping?.let { shippingJson(it, currencies.first()) },
        "createdAt" to created, "address" to o.address.json(), "checkoutUrl" to null,
        "statusLog" to listOf(mapOf("status" to o.status, "text" to text, "createdAt" to created))
    )
}

private fun page(title: String, body: String) =
    Html("<html><head><title>$title</title></head><body><h1>$title</h1>$body</body></html>")

fun Router.cartRoutes() {
    // CartModel, or with shippingAddress the BillModel; the superset serves both.
    get("cart") { req ->
        val cart = req.state.cartOf(req.session)
        req.param("shippingAddress")?.let { cart.shippingAddressId = req.shippingAddress(req.userSession().userId!!, req.int("shippingAddress")).id }
        val cur = req.state.currencyOf(req.session)
        req.cartModel() + mapOf(
            "shippingMethods" to req.state.carts.shippingMethods.map { shippingJson(it, cur) },
            "paymentMethods" to req.state.carts.paymentMethods.map { paymentJson(it.first, it.second) }
        )
    }

    // Options arrive as options[i][id] and options[i][values][j] (the chosen values' ids).
    post("cart") { req ->
        val p = req.state.catalogue.product(req.int("id")) ?: throw notFound("id", "No such product")
        if (p.stock <= 0) throw badRequest("id", "${p.name} is out of stock")
        val choices = req.params.filterKeys { Regex("""options\[\d+]\[values]\[\d+]""").matches(it) }.values.flatten()
            .map { it.toIntOrNull() ?: throw badRequest("options", "Unknown option value $it") }.sorted()
        val unknown = choices.filter { id -> p.options.none { o -> o.values.any { it.id == id } } }
        if (unknown.isNotEmpty()) throw badRequest("options", "Unknown option value ${unknown.first()}")
        p.options.filter { it.isRequired && it.values.none { v -> v.id in choices } }
            .forEach { throw badRequest("options", "Choose ${it.name}") }
        val cart = req.state.cartOf(req.session)
        val quantity = req.int("quantity") ?: 1
        val line = cart.lines.find { it.productId == p.id && it.choiceIds == choices }
            ?: CartLine(req.state.carts.nextLineId(), p.id, 0, choices).also { cart.lines += it }
        line.quantity += quantity
        try {
            req.state.checkQuantity(line)
        } catch (e: ApiError) {
            line.quantity -= quantity
            if (line.quantity <= 0) cart.lines -= line
            throw e
        }
        req.cartModel()
    }

    // The app sends POST with _method=PUT; the quantity is set, 0 or less removes the line.
    route("PUT|POST", "cart/{id}/quantity") { req ->
        val cart = req.state.cartOf(req.session)
        val line = req.line(cart)
        val quantity = req.int("quantity") ?: throw missing("quantity")
        if (quantity <= 0) cart.lines -= line
        else {
            val old = line.quantity
            line.quantity = quantity
            try {
                req.state.checkQuantity(line)
            } catch (e: ApiError) {
                line.quantity = old
                throw e
            }
        }
        req.cartModel()
    }

    delete("cart/{id}/items") { req ->
        val cart = req.state.cartOf(req.session)
        cart.lines -= req.line(cart)
        req.cartModel()
    }

    delete("cart/vendor-cart/{vendorId}") { req ->
        val cart = req.state.cartOf(req.session)
        val vendorId = req.int("vendorId")
        cart.lines.removeIf { req.state.catalogue.product(it.productId)!!.vendorId == vendorId }
        cart.shipping.remove(vendorId)
        req.cartModel()
    }

    delete("cart") { req ->
        val cart = req.state.cartOf(req.session)
        cart.lines.clear()
        cart.coupon = null
        cart.shipping.clear()
        req.cartModel()
    }

    post("cart/coupon") { req ->
        val code = req.required("code")
        val coupon = req.state.carts.coupons.find { it.code.equals(code, ignoreCase = true) }
            ?: throw badRequest("code", "Coupon $code is not valid")
        val cart = req.state.cartOf(req.session)
        if (cart.lines.isEmpty()) throw badRequest("code", "The cart is empty")
        if (req.state.subTotal(cart) < coupon.minTotal) throw badRequest("code", "This coupon needs a total of at least ${coupon.minTotal}")
        cart.coupon = coupon.code
        req.cartModel()
    }

    delete("cart/coupon") { req ->
        req.state.cartOf(req.session).coupon = null
        req.cartModel()
    }

    // Form fields methods[i][method] and methods[i][vendor].
    post("cart/shipping") { req ->
        val userId = req.userSession().userId!!
        val cart = req.state.cartOf(req.session)
        req.param("shippingAddress")?.takeIf { it != "0" }?.let { cart.shippingAddressId = req.shippingAddress(userId, req.int("shippingAddress")).id }
        val picks = req.params.keys.mapNotNull { Regex("""methods\[(\d+)]\[method]""").matchEntire(it)?.groupValues?.get(1) }.map { i ->
            val vendor = req.int("methods[$i][vendor]") ?: throw missing("methods[$i][vendor]")
            val method = req.int("methods[$i][method]")!!
            if (method !in req.state.carts.vendorShipping[vendor].orEmpty()) throw badRequest("methods", "This shipping method is not available")
            vendor to method
        }
        if (picks.isEmpty()) throw missing("methods")
        cart.shipping.putAll(picks)
        req.cartModel()
    }

    get("payments/list-methods") { req ->
        mapOf("records" to req.state.carts.paymentMethods.map { paymentJson(it.first, it.second) })
    }

    get("bank-accounts") { req -> mapOf("records" to req.state.carts.banks) }

    post("orders") { req ->
        val session = req.userSession()
        val userId = session.userId!!
        val state = req.state
        val cart = state.cartOf(session)
        if (cart.lines.isEmpty()) throw badRequest("cart", "The cart is empty")
        val address = req.shippingAddress(userId, req.int("address") ?: cart.shippingAddressId ?: throw missing("address"))
        val method = req.required("paymentMethod")
        if (state.carts.paymentMethods.none { it.first == method }) throw badRequest("paymentMethod", "Unknown payment method")
        cart.lines.forEach { state.checkQuantity(it) }
        val vendors = state.vendorsOf(cart)
        vendors.forEach { v -> cart.shipping.getOrPut(v) { state.carts.vendorShipping.getValue(v).first() } }
        val cur = state.currencyOf(session)
        val (total, totals) = state.cartTotals(cart, cur)
        val data = req.params.keys.mapNotNull { Regex("""paymentMethodData\[(\w+)]""").matchEntire(it)?.groupValues?.get(1) }
            .associateWith { req.param("paymentMethodData[$it]")!! }
        when (method) {
            "wallet" -> if (state.menu.balance(userId) < total) throw badRequest("paymentMethod", "Your wallet balance is not enough")
            "bankTransfer" -> {
                listOf("accountHolderName", "accountNumber", "amount", "transferDate", "name", "image", "bankAccount")
                    .forEach { req.required("paymentMethodData[$it]") }
                if (data["image"] !in state.menu.uploads) throw badRequest("image", "Unknown receipt image")
                if (state.carts.banks.none { it.id.toString() == data["bankAccount"] }) throw badRequest("bankAccount", "Unknown bank account")
            }
        }
        val id = (state.orders.orders.mapNotNull { it.record["id"] as? Int } + state.carts.orders.map { it.id }).maxOrNull()?.plus(1) ?: 1
        val checkoutId = if (method == "online") "ord-$id" else null
        val order = Order(id, userId, cart.lines.map { state.lineJson(it, session) }, totals, money(total, cur),
            vendors.first(), address, state.chosenShipping(cart, vendors.first()), method, data, req.param("notes"),
            checkoutId, cart.lines.map { it.productId to it.quantity }, paid = method == "wallet")
        state.carts.orders += order
        // The orders tab and details read the order from the order store.
        state.orders.orders += StoredOrder(userId, state.orderJson(order).toMutableMap())
        if (method == "wallet") state.menu.record(userId, "Order #$id", total, "withdraw", "order", id)
        cart.lines.forEach { line -> state.catalogue.product(line.productId)!!.apply { stock -= line.quantity; sold += line.quantity } }
        cart.lines.clear()
        cart.coupon = null
        cart.shipping.clear()
        state.menu.notify(userId, "order", id, "Order #$id", "Your order was placed")
        val url = checkoutId?.let { c -> req.headers.getFirst("Host")?.let { "http://$it/checkout/$c" } }
        mapOf("record" to state.orderJson(order), "items" to order.items, "checkoutId" to checkoutId, "checkoutUrl" to url,
            "customer" to state.userJson(session))
    }

    // The web checkout, outside the API prefix: orders ("ord-<id>") and reservations ("res-<id>").
    get("/checkout/{id}") { req ->
        val id = req.required("id")
        page("Pay", "<a id=\"pay\" href=\"/confirm-transaction/success?checkoutId=$id\">Pay</a> " +
            "<a id=\"cancel\" href=\"/confirm-transaction/failed?checkoutId=$id\">Cancel</a>")
    }

    get("/confirm-transaction/success") { req ->
        val id = req.required("checkoutId")
        val order = req.state.carts.orders.find { it.checkoutId == id }
        val reservation = req.state.clinics.reservations.find { it.checkoutId == id }
        if (order == null && reservation == null) throw notFound("checkoutId", "Unknown checkout")
        order?.paid = true
        reservation?.status = "confirmed"
        page("Payment done", "")
    }

    get("/confirm-transaction/failed") { page("Payment failed", "") }
}
