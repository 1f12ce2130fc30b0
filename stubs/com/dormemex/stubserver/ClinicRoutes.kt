// Stand-in replacing the shop's REST server (for tests and local runs): clinics, their services and
// agenda, the users' animals and reservations.
package com.dormemex.stubserver

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class ClinicService(val id: Int, val clinicId: Int, val name: String, val price: Double, val duration: Int)

/** [workDays] are ISO day numbers (1 = Monday); every work day runs [start] to [end]. */
class Clinic(
    val id: Int, val name: String, val description: String, val address: String, val lat: Double, val lng: Double,
    val categoryId: Int, val avgRate: Double, val transportationCost: Double,
    val workDays: Set<Int>, val start: String, val end: String
)

class Animal(val id: Int, val userId: Int, val name: String, val type: String, val passportNumber: String, val vaccines: List<String>)

class Reservation(
    val id: Int, val userId: Int, val clinicId: Int, val serviceIds: List<Int>, val animalId: Int,
    val date: LocalDate, val start: LocalTime, val end: LocalTime, val inClinic: Boolean, val addressId: Int?,
    val description: String?, var coupon: String? = null, var status: String = "draft",
    var paymentMethod: String? = null, var checkoutId: String? = null, var cancelingReason: String? = null,
    val createdAt: Long = System.currentTimeMillis() / 1000
)

class ClinicStore {
    // Category ids are the clinic categories that helper "catalogue" serves from categories?type=clinic.
    val clinics = (listOf(
        Clinic(1, "Al Noor Vet", "Cats and dogs, vaccines and checkups.", "Olaya, Riyadh", 24.7136, 46.6753, 101, 4.5, 50.0, setOf(7, 1, 2, 3, 4), "09:00", "17:00"),
        Clinic(2, "Bayt Al Hayawan", "Surgery and dental care.", "Malqa, Riyadh", 24.80, 46.60, 102, 3.5, 40.0, setOf(1, 2, 3, 4, 5, 6, 7), "10:00", "12:00"),
        Clinic(3, "Clinic Zahra", "Birds and small pets.", "Jeddah", 21.54, 39.17, 101, 4.9, 80.0, setOf(6, 7), "16:00", "20:00")
    ) + (4..12).map { Clinic(it, "Vet Point $it", "Branch $it.", "Dammam", 26.42, 50.08, 102, 2.0, 30.0, setOf(1, 2, 3, 4, 5, 6, 7), "08:00", "20:00") }).toMutableList()
    val services = listOf(
        ClinicService(1, 1, "Checkup", 100.0, 30), ClinicService(2, 1, "Vaccination", 150.0, 30), ClinicService(3, 1, "Grooming", 200.0, 60),
        ClinicService(4, 2, "Dental cleaning", 300.0, 60), ClinicService(5, 3, "Wing clipping", 80.0, 30)
    ) + (4..12).map { ClinicService(it + 2, it, "Checkup", 90.0, 30) }
    val animals = mutableListOf<Animal>()
    val reservations = mutableListOf<Reservation>()
    val reasons = mutableListOf(1 to "I can't make it", 2 to "Booked by mistake", 3 to "Other")
    /** code → percentage off the services. */
    val coupons = mapOf("VET10" to 10.0)

    fun clinic(id: String?): Clinic = clinics.find { it.id.toString() == id } ?: throw notFound("clinic", "No clinic $id")
}

private val day = DateTimeFormatter.ofPattern("yyyy-MM-dd")
private val hour = DateTimeFormatter.ofPattern("HH:mm")

fun resPagination(total: Int, page: Int, per: Int = 10) = mapOf(
    "totalRecords" to total, "numberOfPages" to (total + per - 1) / per, "itemsPerPage" to per,
    "currentResults" to minOf(per, maxOf(0, total - (page - 1) * per)), "currentPage" to page
)

fun <T> List<T>.resPage(page: Int, per: Int = 10) = drop((page - 1) * per).take(per)

fun resCreatedAt(text: String, timestamp: Long) =
    mapOf("text" to text, "humanTime" to text, "format" to text, "date" to text, "timestamp" to timestamp)

private fun km(aLat: Double, aLng: Double, bLat: Double, bLng: Double): Double {
    val r = Math.PI / 180
    val a = sin((bLat - aLat) * r / 2).let { it * it } + cos(aLat * r) * cos(bLat * r) * sin((bLng - aLng) * r / 2).let { it * it }
    return 6371 * 2 * atan2(sqrt(a), sqrt(1 - a))
}

private fun Request.distance(c: Clinic): Double? = session.location?.let { km(it.lat, it.lng, c.lat, c.lng) }

fun Request.resMoney(value: Double) = value * state.currencyOf(session).value

private fun Request.serviceJson(s: ClinicService) = mapOf("id" to s.id, "name" to s.name, "price" to resMoney(s.price), "duration" to s.duration, "isSelected" to false)

fun Request.clinicJson(c: Clinic, full: Boolean = false): Map<String, Any?> {
    val image = mapOf("url" to "https://example.com/clinic${c.id}.png", "hash" to "clinic${c.id}")
    val base = mapOf(
        "id" to c.id, "commercialName" to c.name, "address" to c.address, "description" to c.description,
        "location" to mapOf("lat" to c.lat, "lng" to c.lng, "address" to c.address),
        "avgRate" to (state.catalogue.avgRate("clinic", c.id).takeIf { it > 0 } ?: c.avgRate),
        "image" to image, "header" to image, "categoryId" to c.categoryId, "transportationCost" to resMoney(c.transportationCost),
        "distance" to distance(c)?.let { String.format(java.util.Locale.US, "%.1f km", it) }, "inWishlist" to (state.wishOf(session)?.clinicIds?.contains(c.id) == true)
    )
    if (!full) return base
    val names = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
    return base + mapOf(
        "workHours" to (1..7).map { mapOf("day" to names[it - 1], "startTime" to c.start, "endTime" to c.end, "isWorkDay" to (it in c.workDays)) },
        "services" to state.clinics.services.filter { it.clinicId == c.id }.map { serviceJson(it) },
        "reviews" to state.catalogue.reviews.filter { it.target == "clinic" && it.targetId == c.id }
            .sortedByDescending { it.createdAt }.map { state.reviewJson(it) },
        "canReview" to state.clinics.reservations.any { it.userId == session.userId && it.clinicId == c.id && it.status == "completed" }
    )
}

/** Free start times of [date] at [c] for a visit of [minutes]; a slot taken or past is unavailable. */
private fun Request.slots(c: Clinic, date: LocalDate, minutes: Int): List<Pair<LocalTime, Boolean>> {
    if (date.dayOfWeek.value !in c.workDays) return emptyList()
    val taken = state.clinics.reservations.filter { it.clinicId == c.id && it.date == date && it.status != "canceled" }
    val end = LocalTime.parse(c.end)
    val now = java.time.LocalDateTime.now()
    return generateSequence(LocalTime.parse(c.start)) { it.plusMinutes(minutes.toLong()) }
        .takeWhile { !it.plusMinutes(minutes.toLong()).isAfter(end) && it.plusMinutes(minutes.toLong()) > it }
        .map { t ->
            val stop = t.plusMinutes(minutes.toLong())
            t to (taken.none { t < it.end && it.start < stop } && date.atTime(t).isAfter(now))
        }.toList()
}

private fun Request.minutes(ids: List<Int>) = state.clinics.services.filter { it.id in ids }.sumOf { it.duration }.takeIf { it > 0 } ?: 30

/** The reservation's total in SAR: services, + home visit, − coupon, + tax. */
fun State.reservationTotal(r: Reservation): Double {
    val sub = clinics.services.filter { it.id in r.serviceIds }.sumOf { it.price }
    val transport = if (r.inClinic) 0.0 else clinics.clinic(r.clinicId.toString()).transportationCost
    val discount = r.coupon?.let { sub * clinics.coupons.getValue(it) / 100 } ?: 0.0
    return (sub + transport - discount) * 1.15
}

fun Request.reservationJson(r: Reservation): Map<String, Any?> {
    val c = state.clinics.clinic(r.clinicId.toString())
    val services = state.clinics.services.filter { it.id in r.serviceIds }
    val sub = services.sumOf { it.price }
    val transport = if (r.inClinic) 0.0 else c.transportationCost
    val discount = r.coupon?.let { sub * state.clinics.coupons.getValue(it) / 100 } ?: 0.0
    val tax = (sub + transport - discount) * 0.15
    val total = sub + transport - discount + tax
    fun row(key: String, name: String, v: Double) = mapOf("key" to key, "name" to name, "label" to name, "value" to resMoney(v).toString(), "valueText" to String.format(java.util.Locale.US, "%.2f", resMoney(v)), "valueType" to "price")
    val (text, color) = when (r.status) {
        "pending" -> "Pending" to "#F5A623"
        "confirmed" -> "Confirmed" to "#4A90E2"
        "completed" -> "Completed" to "#7ED321"
        "canceled" -> "Canceled" to "#D0021B"
        else -> "Draft" to "#9B9B9B"
    }
    val animal = state.clinics.animals.find { it.id == r.animalId }
    return mapOf(
        "id" to r.id, "status" to r.status, "statusText" to text, "textStatus" to text, "statusColor" to color, "orderColor" to color,
        "clinic" to clinicJson(c), "services" to services.map { serviceJson(it) }, "animal" to animal?.let { animalJson(it) },
        "address" to r.addressId?.let { id -> state.addresses.addresses.find { it.id == id }?.json() }, "inClinic" to r.inClinic, "description" to r.description,
        "reservationDate" to resCreatedAt(r.date.format(day), r.createdAt), "startTime" to resCreatedAt(r.start.format(hour), r.createdAt),
        "endTime" to resCreatedAt(r.end.format(hour), r.createdAt), "createdAt" to resCreatedAt(day.format(LocalDate.now()), r.createdAt),
        "subTotal" to resMoney(sub), "transportationCost" to resMoney(transport), "couponDiscount" to resMoney(discount),
        "coupon" to r.coupon?.let { mapOf("code" to it, "discountType" to "percentage", "discountValue" to state.clinics.coupons[it].toString()) },
        "taxRate" to 15, "taxValue" to resMoney(tax), "totalPrice" to resMoney(total), "finalPrice" to resMoney(total),
        "totals" to listOfNotNull(row("subTotal", "Sub total", sub), row("transportationCost", "Transportation", transport).takeIf { transport > 0 },
            row("coupon", "Coupon", -discount).takeIf { discount > 0 }, row("tax", "Tax", tax), row("finalPrice", "Total", total)),
        "paymentMethod" to r.paymentMethod?.let { mapOf("key" to it, "name" to it, "label" to it) },
        "canBeCancelled" to (r.status == "pending" || r.status == "confirmed")
    )
}

fun animalJson(a: Animal) = mapOf("id" to a.id, "name" to a.name, "type" to a.type, "passportNumber" to a.passportNumber, "vaccines" to a.vaccines)

private fun Request.ownReservation(id: String?): Reservation {
    val userId = userSession().userId
    return state.clinics.reservations.find { it.id.toString() == id && it.userId == userId } ?: throw notFound("reservation", "No reservation $id")
}

fun Router.clinicRoutes() {
    get("clinics") { req ->
        val name = req.param("name")?.takeIf { it.isNotBlank() }
        val category = req.param("categoryId")?.takeIf { it.isNotBlank() }
        val page = req.int("page") ?: 1
        val found = req.state.clinics.clinics
            .filter { (name == null || it.name.contains(name, true)) && (category == null || it.categoryId.toString() == category) }
            .let { list ->
                when (req.param("orderBy") ?: "distance") {
                    "highReviews" -> list.sortedByDescending { req.state.catalogue.avgRate("clinic", it.id).takeIf { r -> r > 0 } ?: it.avgRate }
                    "startAlphabetical" -> list.sortedBy { it.name.lowercase() }
                    "endAlphabetical" -> list.sortedByDescending { it.name.lowercase() }
                    else -> list.sortedBy { req.distance(it) ?: 0.0 }
                }
            }
        mapOf("records" to found.resPage(page).map { req.clinicJson(it) }, "paginationInfo" to resPagination(found.size, page))
    }

    get("clinics/{id}") { req -> mapOf("record" to req.clinicJson(req.state.clinics.clinic(req.param("id")), full = true)) }

    get("clinic-services") { req ->
        val clinic = req.state.clinics.clinic(req.required("clinicId"))
        val list = req.state.clinics.services.filter { it.clinicId == clinic.id }
        mapOf("records" to list.map { req.serviceJson(it) }, "paginationInfo" to resPagination(list.size, 1, maxOf(1, list.size)))
    }

    get("agenda/{clinicId}/six-months") { req ->
        val clinic = req.state.clinics.clinic(req.param("clinicId"))
        val today = LocalDate.now()
        val days = generateSequence(today) { it.plusDays(1) }.takeWhile { !it.isAfter(today.plusMonths(6)) }
        mapOf("records" to mapOf("agenda" to days.map { d ->
            mapOf("date" to d.format(day), "available" to req.slots(clinic, d, 30).any { it.second })
        }.toList()))
    }

    get("agenda/{clinicId}/{date}") { req ->
        val clinic = req.state.clinics.clinic(req.param("clinicId"))
        val date = runCatching { LocalDate.parse(req.param("date"), DateTimeFormatter.ofPattern("yyyy-M-d")) }
            .getOrElse { throw badRequest("date", "date must be yyyy-M-d") }
        val ids = req.list("services[]").map { it.toIntOrNull() ?: throw badRequest("services", "services must be ids") }
        mapOf("records" to req.slots(clinic, date, req.minutes(ids)).map { mapOf("startTime" to it.first.format(hour), "available" to it.second) })
    }

    get("animals") { req ->
        val userId = req.userSession().userId
        val list = req.state.clinics.animals.filter { it.userId == userId }
        mapOf("records" to list.map { animalJson(it) }, "paginationInfo" to resPagination(list.size, 1, maxOf(1, list.size)))
    }

    post("animals") { req ->
        val userId = req.userSession().userId!!
        val store = req.state.clinics
        val animal = Animal(store.animals.size + 1, userId, req.required("name"), req.required("type"), req.required("passportNumber"),
            req.list("vaccines[]").filter { it.isNotBlank() })
        store.animals += animal
        animalJson(animal)
    }

    post("reservations") { req ->
        val userId = req.userSession().userId!!
        val store = req.state.clinics
        val clinic = store.clinic(req.required("clinic"))
        val ids = req.list("services[]").map { it.toDoubleOrNull()?.toInt() ?: throw badRequest("services", "services must be ids") }
        if (ids.isEmpty() || ids.any { id -> store.services.none { it.id == id && it.clinicId == clinic.id } })
            throw badRequest("services", "Choose services of this clinic")
        val animal = store.animals.find { it.id.toString() == req.required("animal") && it.userId == userId }
            ?: throw badRequest("animal", "Choose one of your animals")
        val date = runCatching { LocalDate.parse(req.required("reservationDate"), DateTimeFormatter.ofPattern("yyyy-M-d")) }
            .getOrElse { throw badRequest("reservationDate", "reservationDate must be yyyy-M-d") }
        val start = runCatching { LocalTime.parse(req.required("startTime"), DateTimeFormatter.ofPattern("H:mm")) }
            .getOrElse { throw badRequest("startTime", "startTime must be HH:mm") }
        if (req.slots(clinic, date, req.minutes(ids)).none { it.first == start && it.second })
            throw badRequest("startTime", "This time is not available")
        val inClinic = req.param("inClinic") != "0"
        val address = req.param("address")?.toIntOrNull()?.let { req.state.addresses.owned(userId, it).id }
        if (!inClinic && address == null) throw badRequest("address", "Choose an address for a home visit")
        val r = Reservation(store.reservations.size + 1, userId, clinic.id, ids, animal.id, date, start,
            start.plusMinutes(req.minutes(ids).toLong()), inClinic, address, req.param("description"))
        store.reservations += r
        mapOf("record" to req.reservationJson(r))
    }

    get("reservations/coupons/{code}/{orderId}") { req ->
        val r = req.ownReservation(req.param("orderId"))
        val code = req.param("code")!!
        if (r.status != "draft") throw badRequest("code", "This reservation is already booked")
        if (code !in req.state.clinics.coupons) throw badRequest("code", "Coupon $code is not valid")
        r.coupon = code
        mapOf("record" to req.reservationJson(r))
    }

    post("reservations/create") { req ->
        val r = req.ownReservation(req.param("id"))
        if (r.status != "draft") throw badRequest("id", "This reservation is already booked")
        val method = req.required("paymentMethod")
        val state = req.state
        if (state.carts.paymentMethods.none { it.first == method }) throw badRequest("paymentMethod", "Unknown payment method")
        val total = state.reservationTotal(r)
        when (method) {
            "wallet" -> if (state.menu.balance(r.userId) < total) throw badRequest("paymentMethod", "Your wallet balance is not enough")
            "bankTransfer" -> {
                listOf("accountHolderName", "accountNumber", "amount", "transferDate", "name", "image", "bankAccount")
                    .forEach { req.required("paymentMethodData[$it]") }
                if (req.param("paymentMethodData[image]") !in state.menu.uploads) throw badRequest("image", "Unknown receipt image")
            }
        }
        if (method == "wallet") state.menu.record(r.userId, "Reservation #${r.id}", total, "withdraw", "reservation", r.id)
        r.paymentMethod = method
        r.status = "pending"
        state.menu.notify(r.userId, "reservation", r.id, "Reservation #${r.id}", "Your reservation was booked")
        val url = if (method == "online") {
            r.checkoutId = "res-${r.id}"
            req.headers.getFirst("Host")?.let { "http://$it/checkout/${r.checkoutId}" }
        } else null
        mapOf("record" to req.reservationJson(r), "checkoutId" to r.checkoutId, "checkoutUrl" to url, "customer" to state.userJson(req.session))
    }

    get("reservations") { req ->
        val userId = req.userSession().userId
        val page = req.int("page") ?: 1
        val list = req.state.clinics.reservations.filter { it.userId == userId && it.status != "draft" }.sortedByDescending { it.id }
        mapOf("records" to list.resPage(page).map { req.reservationJson(it) }, "paginationInfo" to resPagination(list.size, page))
    }

    get("reservations/{id}") { req -> mapOf("record" to req.reservationJson(req.ownReservation(req.param("id")))) }

    post("reservations/{id}/cancel") { req ->
        val r = req.ownReservation(req.param("id"))
        val reason = req.required("cancelingReason")
        if (r.status != "pending" && r.status != "confirmed") throw badRequest("status", "This reservation can't be cancelled")
        // Paid by wallet, or online (confirmed by the checkout): the money goes back to the wallet.
        val paid = r.paymentMethod == "wallet" || (r.paymentMethod == "online" && r.status == "confirmed")
        r.status = "canceled"
        r.cancelingReason = reason
        if (paid)
            req.state.menu.record(r.userId, "Reservation #${r.id} refund", req.state.reservationTotal(r), "deposit", "reservation", r.id)
        req.state.menu.notify(r.userId, "reservation", r.id, "Reservation #${r.id}", "Your reservation was cancelled")
        null
    }

    get("canceling-reasons") { req -> mapOf("records" to req.state.clinics.reasons.map { mapOf("id" to it.first, "reason" to it.second) }) }
}
