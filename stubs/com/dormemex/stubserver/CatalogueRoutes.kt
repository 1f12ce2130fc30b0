// Stand-in replacing the shop's REST server (for tests and local runs): catalogue endpoints (home feed,
// categories, brands, products, reviews, wishlist).
package com.dormemex.stubserver

import java.io.File
import java.nio.file.Files
import java.util.Base64
import kotlin.math.ceil

/** Placeholder images and PDFs, as file: URLs: the router answers JSON only, and Glide and the image viewer read files too. */
object StubFiles {
    private val dir: File by lazy { Files.createTempDirectory("dormemex-files").toFile().apply { deleteOnExit() } }
    private val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=")

    fun url(name: String): String = File(dir, name).apply {
        if (!exists()) writeBytes(if (name.endsWith(".pdf")) "%PDF-1.4\n%%EOF\n".toByteArray() else png)
    }.toURI().toString()
}

class Category(val id: Int, val name: String, val parentId: Int? = null, val type: String = "product")
class Brand(val id: Int, val name: String)
class ShopVendor(val id: Int, val name: String)
class OptionChoice(val id: Int, val name: String, val price: Double, val stock: Int = 50)
/** [type] is "singleSelection" (radio buttons) or "multipleSelection". */
class ProductOption(val id: Int, val name: String, val type: String, val isRequired: Boolean, val values: List<OptionChoice>)

/** Prices in SAR without tax; [discount] is a fraction, active when > 0. [createdAt] in epoch seconds. */
class CatalogueProduct(
    val id: Int, val name: String, val description: String, val basePrice: Double, val discount: Double,
    var stock: Int, val minQty: Int, val categoryId: Int, val brandId: Int, val vendorId: Int,
    val images: List<String>, val createdAt: Long, val options: List<ProductOption> = emptyList(),
    val attachments: List<String> = emptyList(), var views: Int = 0, var sold: Int = 0
) {
    val priceWithTax get() = basePrice * (1 + TAX)
    val finalPriceWithoutTax get() = basePrice * (1 - discount)
    val finalPrice get() = finalPriceWithoutTax * (1 + TAX)

    companion object { const val TAX = 0.15 }
}

/** [target] is "product" or "clinic". */
class CatalogueReview(val id: Int, val target: String, val targetId: Int, val userId: Int, val rate: Double, val comment: String?, val createdAt: Long)

class Wish(val productIds: LinkedHashSet<Int> = LinkedHashSet(), val clinicIds: LinkedHashSet<Int> = LinkedHashSet())

class CatalogueStore {
    private val now = System.currentTimeMillis() / 1000
    private val day = 86_400L

    val categories = listOf(
        Category(1, "Food"), Category(2, "Dry food", 1), Category(3, "Wet food", 1),
        Category(4, "Toys"), Category(5, "Care"), Category(6, "Empty"),
        Category(101, "Vets", type = "clinic"), Category(102, "Grooming", type = "clinic")
    )
    val brands = listOf(Brand(1, "Royal Paws"), Brand(2, "Happy Tail"), Brand(3, "No Products"))
    val vendors = listOf(ShopVendor(1, "Pet Store"), ShopVendor(2, "Vet Supply"))
    val products = mutableListOf(
        CatalogueProduct(1, "Cat dry food 2kg", "<p>Dry food for adult cats.</p>", 100.0, 0.1, 40, 1, 2, 1, 1,
            listOf(StubFiles.url("p1.png"), StubFiles.url("p1b.png")), now - 8 * day,
            listOf(
                ProductOption(1, "Size", "singleSelection", true, listOf(OptionChoice(1, "2 kg", 0.0), OptionChoice(2, "4 kg", 80.0))),
                ProductOption(2, "Extras", "multipleSelection", false, listOf(OptionChoice(3, "Bowl", 15.0), OptionChoice(4, "Scoop", 5.0)))
            ),
            listOf(StubFiles.url("p1.pdf")), views = 30, sold = 5),
        CatalogueProduct(2, "Wet food can", "<p>Chicken in gravy.</p>", 10.0, 0.0, 200, 2, 3, 2, 1,
            listOf(StubFiles.url("p2.png")), now - 6 * day, views = 5, sold = 50),
        CatalogueProduct(3, "Ball toy", "<p>A bouncing ball.</p>", 20.0, 0.0, 5, 1, 4, 2, 2,
            listOf(StubFiles.url("p3.png")), now - 1 * day, views = 80, sold = 1),
        CatalogueProduct(4, "Anti-flea shampoo", "<p>For dogs and cats.</p>", 45.0, 0.2, 12, 1, 5, 1, 2,
            listOf(StubFiles.url("p4.png")), now - 60 * day, views = 12, sold = 20)
    ).apply {
        // Enough dry food for a second page; each sort of the food tree puts another product first.
        for (i in 5..14) add(CatalogueProduct(i, "Bulk food pack $i", "<p>Pack $i.</p>", 30.0 + i, 0.0, 10, 1, 2, 2, 1,
            listOf(StubFiles.url("p$i.png")), now - i * day))
    }
    val reviews = mutableListOf(
        CatalogueReview(1, "product", 1, 0, 4.0, "Good", now - 5 * day),
        CatalogueReview(2, "product", 1, 0, 2.0, "Too small", now - 1 * day),
        CatalogueReview(3, "product", 7, 0, 5.0, "Great", now - 3 * day)
    )
    /** userId → wishlist. */
    val wishlists = HashMap<Int, Wish>()

    fun product(id: Int?) = products.find { it.id == id }
    fun descendants(id: Int): List<Int> = listOf(id) + categories.filter { it.parentId == id }.flatMap { descendants(it.id) }
    fun avgRate(target: String, id: Int) = reviews.filter { it.target == target && it.targetId == id }.map { it.rate }.average().takeIf { !it.isNaN() } ?: 0.0
}

private const val PAGE_SIZE = 10

fun fileJson(url: String) = mapOf("url" to url, "fileName" to url.substringAfterLast('/'), "hash" to url.substringAfterLast('/'))

fun money(value: Double, currency: Currency) = Math.round(value * currency.value * 100) / 100.0

fun State.categoryJson(c: Category): Map<String, Any?> {
    val all = catalogue.descendants(c.id)
    return mapOf(
        "id" to c.id, "name" to c.name, "parent" to c.parentId, "image" to fileJson(StubFiles.url("c${c.id}.png")),
        "icon" to fileJson(StubFiles.url("c${c.id}.png")), "published" to true,
        "hasChild" to catalogue.categories.any { it.parentId == c.id },
        "totalProducts" to catalogue.products.count { it.categoryId == c.id },
        "allTotalProducts" to catalogue.products.count { it.categoryId in all }
    )
}

fun State.brandJson(b: Brand) = mapOf(
    "id" to b.id, "name" to b.name, "logo" to fileJson(StubFiles.url("b${b.id}.png")), "published" to true,
    "totalProducts" to catalogue.products.count { it.brandId == b.id }
)

fun State.vendorJson(id: Int) = catalogue.vendors.find { it.id == id }?.let { mapOf("id" to it.id, "name" to it.name, "commercialName" to it.name) }

fun State.wishOf(session: Session) = session.userId?.let { catalogue.wishlists[it] }

/** The `customer` or `guest` block with its counts. */
fun State.ownerJson(session: Session): Map<String, Any?> =
    if (session.userId != null) mapOf("customer" to userJson(session) + mapOf(
        "totalWishlistProducts" to (wishOf(session)?.productIds?.size ?: 0), "totalCartProducts" to cartCount(session),
        "totalUnseenNotifications" to menu.notifications.count { it.userId == session.userId && !it.seen }))
    else mapOf("guest" to mapOf("deviceType" to "android", "totalWishlistProducts" to 0, "totalCartProducts" to cartCount(session)))

/** The app's orders.Product for [session]: prices in its currency. */
fun State.productJson(p: CatalogueProduct, session: Session): Map<String, Any?> {
    val cur = currencyOf(session)
    val inCart = cartOf(session).lines.filter { it.productId == p.id }.sumOf { it.quantity }
    return mapOf(
        "id" to p.id, "name" to p.name, "shortDescription" to p.description.replace(Regex("<[^>]*>"), ""),
        "image" to fileJson(p.images.first()), "price" to money(p.priceWithTax, cur), "priceWithoutTax" to money(p.basePrice, cur),
        "finalPrice" to money(p.finalPrice, cur), "finalPriceWithoutTax" to money(p.finalPriceWithoutTax, cur),
        "avgRate" to catalogue.avgRate("product", p.id), "isDiscountActive" to (p.discount > 0),
        "discountValue" to p.discount * 100, "discountPercentageText" to "${(p.discount * 100).toInt()}%",
        "vendor" to vendorJson(p.vendorId), "minimumPurchaseQuantity" to p.minQty, "quantity" to p.stock,
        "inStock" to (p.stock > 0), "inCart" to (inCart > 0), "totalInCart" to inCart, "inWishlist" to (wishOf(session)?.productIds?.contains(p.id) == true),
        "hasRequiredOptions" to p.options.any { it.isRequired }
    )
}

fun State.productDetailsJson(p: CatalogueProduct, session: Session): Map<String, Any?> {
    val cur = currencyOf(session)
    val category = catalogue.categories.first { it.id == p.categoryId }
    val brand = catalogue.brands.first { it.id == p.brandId }
    return productJson(p, session) + mapOf(
        "description" to p.description, "model" to "M-${p.id}", "url" to "https://dormemex.test/products/${p.id}",
        "priceWithTax" to money(p.priceWithTax, cur), "taxPercentage" to CatalogueProduct.TAX * 100,
        "finalPriceWithTax" to money(p.finalPrice, cur), "taxInclusive" to true,
        "avgRateText" to "%.1f".format(catalogue.avgRate("product", p.id)),
        "availableReview" to (session.userId != null), "itemCount" to 0,
        "category" to categoryJson(category), "brand" to brandJson(brand),
        "images" to p.images.map(::fileJson), "attachments" to p.attachments.map(::fileJson),
        "attributesList" to listOf(mapOf("value" to brand.name, "attribute" to mapOf("id" to "1", "name" to "Brand", "published" to true))),
        "options" to p.options.map { o ->
            mapOf(
                "isRequired" to o.isRequired,
                "option" to mapOf("id" to o.id.toString(), "name" to o.name, "type" to o.type),
                "values" to o.values.map { v ->
                    mapOf("value" to mapOf("id" to v.id.toString(), "name" to v.name, "published" to true),
                        "price" to money(v.price, cur), "quantity" to v.stock, "isChecked" to false)
                })
        },
        "relatedProducts" to catalogue.products.filter { it.categoryId == p.categoryId && it.id != p.id }.take(4).map { productJson(it, session) }
    )
}

/** Filters and sorts for `GET products` (and the home modules). */
fun State.findProducts(req: Request): List<CatalogueProduct> {
    fun flag(name: String) = req.param(name)?.let { it == "1" || it == "true" } == true
    var list: List<CatalogueProduct> = catalogue.products
    val now = System.currentTimeMillis() / 1000
    (req.param("name") ?: req.param("deepSearch"))?.takeIf { it.isNotBlank() }?.let { key ->
        list = list.filter { it.name.contains(key, true) || (req.param("deepSearch") != null && it.description.contains(key, true)) }
    }
    // The sorts send category and categoryTree together; the tree then wins.
    val tree = req.int("categoryTree")
    if (tree != null) catalogue.descendants(tree).let { ids -> list = list.filter { it.categoryId in ids } }
    else req.int("category")?.let { id -> list = list.filter { it.categoryId == id } }
    req.list("categories[]").mapNotNull { it.toIntOrNull() }.takeIf { it.isNotEmpty() }?.let { ids -> list = list.filter { it.categoryId in ids } }
    val brands = (req.list("brands[]") + listOfNotNull(req.param("brand"))).mapNotNull { it.toIntOrNull() }
    if (brands.isNotEmpty()) list = list.filter { it.brandId in brands }
    val cur = currencyOf(req.session)
    req.double("minPrice")?.let { min -> list = list.filter { money(it.finalPrice, cur) >= min } }
    req.double("maxPrice")?.let { max -> list = list.filter { money(it.finalPrice, cur) <= max } }
    if (flag("specials")) list = list.filter { it.discount > 0 }
    if (flag("newArrivals") || flag("newest")) list = list.filter { now - it.createdAt < 30 * 86_400 }.sortedByDescending { it.createdAt }
    if (flag("bestSeller")) list = list.sortedByDescending { it.sold }
    if (flag("totalViews")) list = list.sortedByDescending { it.views }
    when (req.param("orderBy")) {
        null, "" -> {}
        "newest" -> list = list.sortedByDescending { it.createdAt }
        "oldest" -> list = list.sortedBy { it.createdAt }
        "highestPrice" -> list = list.sortedByDescending { it.finalPrice }
        "lowestPrice" -> list = list.sortedBy { it.finalPrice }
        "highestRate" -> list = list.sortedByDescending { catalogue.avgRate("product", it.id) }
        "startAlphabetical" -> list = list.sortedBy { it.name.lowercase() }
        "endAlphabetical" -> list = list.sortedByDescending { it.name.lowercase() }
        else -> throw badRequest("orderBy", "Unknown order ${req.param("orderBy")}")
    }
    return list
}

fun pageInfo(total: Int, page: Int) = mapOf(
    "totalRecords" to total, "numberOfPages" to maxOf(1, ceil(total / PAGE_SIZE.toDouble()).toInt()),
    "itemsPerPage" to PAGE_SIZE, "currentResults" to maxOf(0, minOf(PAGE_SIZE, total - (page - 1) * PAGE_SIZE)), "currentPage" to page
)

fun State.homeModules(session: Session): List<Map<String, Any?>> {
    val byId = { id: Int -> productJson(catalogue.product(id)!!, session) }
    fun banner(id: Int, type: String, extra: Map<String, Any?> = emptyMap()) =
        mapOf("id" to id, "name" to "Banner $id", "type" to type, "image" to fileJson(StubFiles.url("banner$id.png"))) + extra
    fun productsModule(id: Int, title: String, key: String, list: List<CatalogueProduct>) = mapOf(
        "id" to id, "name" to title, "type" to "products", "sortOrder" to id, "published" to true, "displayInAndroid" to true,
        "isProductsCollection" to true, "parameters" to listOf(mapOf("key" to key, "value" to "1")),
        "data" to mapOf("products" to list.take(6).map { productJson(it, session) })
    )
    val now = System.currentTimeMillis() / 1000
    return listOf(
        mapOf("id" to 1, "name" to "Slider", "type" to "slider", "sortOrder" to 1, "published" to true, "displayInAndroid" to true,
            "data" to mapOf("slider" to mapOf("id" to 1, "published" to true, "title" to "Offers", "banners" to listOf(
                banner(1, "product", mapOf("relativeId" to 1, "product" to byId(1))),
                banner(2, "specials"),
                banner(3, "category", mapOf("relativeId" to 1, "category" to categoryJson(catalogue.categories[0]))))))),
        mapOf("id" to 2, "name" to "Categories", "type" to "categories", "sortOrder" to 2, "published" to true, "displayInAndroid" to true,
            "data" to mapOf("categories" to catalogue.categories.filter { it.parentId == null && it.type == "product" }.map { categoryJson(it) })),
        productsModule(3, "Special offers", "specials", catalogue.products.filter { it.discount > 0 }),
        mapOf("id" to 4, "name" to "Banner", "type" to "banner", "sortOrder" to 4, "published" to true, "displayInAndroid" to true,
            "data" to mapOf("banner" to banner(4, "brand", mapOf("relativeId" to 1, "brand" to brandJson(catalogue.brands[0]))))),
        mapOf("id" to 5, "name" to "Brands", "type" to "brands", "sortOrder" to 5, "published" to true, "displayInAndroid" to true,
            "data" to mapOf("brands" to catalogue.brands.map { brandJson(it) })),
        productsModule(6, "New arrivals", "newArrivals",
            catalogue.products.filter { now - it.createdAt < 30 * 86_400 }.sortedByDescending { it.createdAt }),
        mapOf("id" to 7, "name" to "Two banners", "type" to "twoBanners", "sortOrder" to 7, "published" to true, "displayInAndroid" to true,
            "data" to mapOf("banners" to listOf(banner(5, "newArrivals"), banner(6, "image")))),
        productsModule(8, "Best sellers", "bestSeller", catalogue.products.sortedByDescending { it.sold })
    )
}

fun State.reviewJson(r: CatalogueReview) = mapOf(
    "id" to r.id, "rate" to r.rate, "comment" to r.comment,
    "createdBy" to mapOf("id" to r.userId, "name" to (users.users.find { it.id == r.userId }?.name ?: "Visitor"), "userType" to "customer"),
    "createdAt" to mapOf("text" to java.time.Instant.ofEpochSecond(r.createdAt).toString().take(10), "timestamp" to r.createdAt,
        "humanTime" to "", "format" to "", "date" to java.time.Instant.ofEpochSecond(r.createdAt).toString().take(10))
)

fun Router.catalogueRoutes() {
    get("home") { req -> mapOf("records" to req.state.homeModules(req.session)) + req.state.ownerJson(req.session) }

    get("categories") { req ->
        val state = req.state
        val type = req.param("type")?.takeIf { it.isNotBlank() && it != "null" } ?: "product"
        val parent = req.int("parent")
        val list = state.catalogue.categories.filter {
            it.type == type && (if (parent != null) it.parentId == parent else req.param("isRoot") != "true" || it.parentId == null)
        }.map { state.categoryJson(it) }
        mapOf("categories" to list, "records" to list, "paginationInfo" to pageInfo(list.size, 1))
    }

    get("brands") { req -> mapOf("records" to req.state.catalogue.brands.map { req.state.brandJson(it) }) }

    get("products") { req ->
        val found = req.state.findProducts(req)
        val page = req.int("page")?.coerceAtLeast(1) ?: 1
        mapOf(
            "records" to found.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { req.state.productJson(it, req.session) },
            "paginationInfo" to pageInfo(found.size, page)
        )
    }

    get("products/{id}") { req ->
        val product = req.state.catalogue.product(req.int("id")) ?: throw notFound("product", "Product not found")
        product.views++
        mapOf("record" to req.state.productDetailsJson(product, req.session)) + req.state.ownerJson(req.session)
    }

    get("reviews") { req ->
        val (target, id) = req.param("product")?.let { "product" to it } ?: ("clinic" to req.required("clinic"))
        var list = req.state.catalogue.reviews.filter { it.target == target && it.targetId.toString() == id }.sortedByDescending { it.createdAt }
        if (req.param("highReviews") == "1") list = list.sortedByDescending { it.rate }
        if (req.param("oldest") == "1") list = list.sortedBy { it.createdAt }
        mapOf("records" to list.map { req.state.reviewJson(it) }, "paginationInfo" to pageInfo(list.size, 1)) + req.state.ownerJson(req.session)
    }

    post("reviews/{type}") { req ->
        val session = req.userSession()
        val type = req.required("type").takeIf { it == "product" || it == "clinic" } ?: throw notFound("type", "Unknown review type")
        val id = req.int(type) ?: throw missing(type)
        if (type == "product" && req.state.catalogue.product(id) == null) throw notFound("product", "Product not found")
        val rate = req.double("rate")?.takeIf { it in 1.0..5.0 } ?: throw badRequest("rate", "rate must be from 1 to 5")
        val reviews = req.state.catalogue.reviews
        val review = CatalogueReview((reviews.maxOfOrNull { it.id } ?: 0) + 1, type, id, session.userId!!, rate, req.param("comment"), System.currentTimeMillis() / 1000)
        reviews += review
        req.state.reviewJson(review).let { it + ("record" to it) }
    }

    get("wishlist") { req ->
        val session = req.userSession()
        val wish = req.state.wishOf(session) ?: Wish()
        mapOf("record" to mapOf(
            "id" to session.userId,
            "products" to wish.productIds.mapNotNull { req.state.catalogue.product(it) }.map { req.state.productJson(it, session) },
            "clinics" to req.state.clinics.clinics.filter { it.id in wish.clinicIds }.map { req.clinicJson(it) + ("inWishlist" to true) }
        ))
    }

    post("wishlist") { req ->
        val session = req.userSession()
        val wish = req.state.catalogue.wishlists.getOrPut(session.userId!!) { Wish() }
        val product = req.int("product")
        val clinic = req.int("clinic")
        when {
            product != null -> wish.productIds += (req.state.catalogue.product(product) ?: throw notFound("product", "Product not found")).id
            clinic != null -> wish.clinicIds += (req.state.clinics.clinics.find { it.id == clinic } ?: throw notFound("clinic", "Clinic not found")).id
            else -> throw missing("product")
        }
        null
    }

    delete("wishlist/{id}/{type}") { req ->
        val session = req.userSession()
        val wish = req.state.wishOf(session)
        val id = req.int("id")!!
        when (req.param("type")) {
            "product" -> wish?.productIds?.remove(id)
            "clinic" -> wish?.clinicIds?.remove(id)
            else -> throw notFound("type", "Unknown wishlist type")
        }
        null
    }
}
