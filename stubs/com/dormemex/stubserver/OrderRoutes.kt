// Stand-in replacing the shop's REST server (for tests and local runs): the users' orders and complaints.
package com.dormemex.stubserver

/** [record] is the order as the app's order_model.Record JSON, with "id". */
class StoredOrder(val userId: Int, val record: MutableMap<String, Any?>)

class Complaint(val userId: Int, val text: String, val orderId: Int?, val reservationId: Int?)

class OrderStore {
    val orders = mutableListOf<StoredOrder>()
    val complaints = mutableListOf<Complaint>()
}

private fun Request.ownOrder(id: String?): StoredOrder {
    val userId = userSession().userId
    return state.orders.orders.find { it.userId == userId && it.record["id"].toString() == id } ?: throw notFound("order", "No order $id")
}

fun Router.orderRoutes() {
    get("orders") { req ->
        val userId = req.userSession().userId
        val page = req.int("page") ?: 1
        val list = req.state.orders.orders.filter { it.userId == userId }.reversed()
        mapOf("records" to list.resPage(page).map { it.record }, "paginationInfo" to resPagination(list.size, page))
    }

    get("orders/{id}") { req -> req.ownOrder(req.param("id")).record.let { mapOf("record" to it, "items" to it["items"]) } }

    // The order's products back into the cart (added to a line of the same product), skipping those out of stock.
    get("orders/{id}/re-order") { req ->
        val id = req.ownOrder(req.param("id")).record["id"]
        val order = req.state.carts.orders.find { it.id == id } ?: throw notFound("order", "No order $id")
        val cart = req.state.cartOf(req.session)
        order.lines.filter { (product, _) -> (req.state.catalogue.product(product)?.stock ?: 0) > 0 }.forEach { (product, quantity) ->
            val line = cart.lines.find { it.productId == product && it.choiceIds.isEmpty() }
            if (line != null) line.quantity += quantity else cart.lines += CartLine(req.state.carts.nextLineId(), product, quantity, emptyList())
        }
        null
    }

    post("complains") { req ->
        val userId = req.userSession().userId!!
        val text = req.param("complain")?.trim()?.takeIf { it.isNotEmpty() } ?: throw missing("complain")
        val order = req.param("order")?.let { req.ownOrder(it).record["id"].toString().toInt() }
        val reservation = req.param("reservation")?.let { id ->
            req.state.clinics.reservations.find { it.id.toString() == id && it.userId == userId }?.id ?: throw notFound("reservation", "No reservation $id")
        }
        if (order == null && reservation == null) throw missing("order")
        req.state.orders.complaints += Complaint(userId, text, order, reservation)
        null
    }
}
