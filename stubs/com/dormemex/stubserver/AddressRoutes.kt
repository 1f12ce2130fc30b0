// Stand-in replacing the shop's REST server (for tests and local runs): the address book per user,
// cities, and the phone code each new or re-phoned address must be verified with.
package com.dormemex.stubserver

import kotlin.random.Random

class City(val id: Int, val name: String)

class Address(
    val id: Int,
    val userId: Int,
    var name: String,
    var phone: String,
    var address: String,
    var city: City,
    var district: String?,
    var lat: Double?,
    var lng: Double?,
    var isPrimary: Boolean,
    var isOtpVerified: Boolean = false,
    var otp: Int = newOtp()
)

fun newOtp() = Random.nextInt(1000, 10000)

class AddressStore {
    val cities = listOf(City(1, "Riyadh"), City(2, "Jeddah"), City(3, "Dammam"))
    val addresses = mutableListOf<Address>()
    private var lastId = 0

    fun nextId() = ++lastId

    /** The user's address [id]; 404 for an unknown id or another user's. */
    fun owned(userId: Int, id: Int?): Address =
        addresses.find { it.id == id && it.userId == userId } ?: throw notFound("address", "Address not found")
}

/** The app's AddressItem; otpVerifyCode carries the code since no SMS is sent. */
fun Address.json() = mapOf(
    "id" to id, "name" to name, "firstName" to name, "phone" to phone, "address" to address,
    "district" to district, "city" to mapOf("id" to city.id, "name" to city.name),
    "isPrimary" to isPrimary, "isOtpVerified" to isOtpVerified, "otpVerifyCode" to otp,
    "location" to mapOf("lat" to lat, "lng" to lng), "user" to mapOf("id" to userId, "userType" to "customer")
)

/** Creates or updates [old] from the request (POST and PUT share their parameters). */
private fun Request.saveAddress(userId: Int, old: Address?): Address {
    val store = state.addresses
    val name = required("name")
    val phone = required("phone")
    if (!phone.all { it.isDigit() || it == '+' } || phone.length < 9) throw badRequest("phone", "Invalid phone number")
    val address = required("address")
    val city = store.cities.find { it.id == int("city") } ?: throw badRequest("city", "Unknown city")
    val primary = param("isPrimary") == "1" || store.addresses.none { it.userId == userId && it !== old }
    if (primary) store.addresses.filter { it.userId == userId }.forEach { it.isPrimary = false }
    val saved = old ?: Address(store.nextId(), userId, name, phone, address, city, null, null, null, primary)
        .also { store.addresses += it }
    if (old != null && old.phone != phone) {
        old.isOtpVerified = false
        old.otp = newOtp()
    }
    saved.name = name
    saved.phone = phone
    saved.address = address
    saved.city = city
    saved.district = param("district")
    saved.lat = double("location[lat]")
    saved.lng = double("location[lng]")
    saved.isPrimary = primary
    return saved
}

fun Router.addressRoutes() {
    get("cities") { req -> mapOf("records" to req.state.addresses.cities) }

    get("address-book") { req ->
        val userId = req.userSession().userId!!
        val list = req.state.addresses.addresses.filter { it.userId == userId }
        mapOf(
            "records" to list.map { it.json() },
            "paginationInfo" to mapOf("totalRecords" to list.size, "numberOfPages" to 1, "currentPage" to 1),
            "customer" to req.state.userJson(req.session)
        )
    }

    post("address-book") { req ->
        mapOf("record" to req.saveAddress(req.userSession().userId!!, null).json())
    }

    put("address-book/{id}") { req ->
        val userId = req.userSession().userId!!
        mapOf("record" to req.saveAddress(userId, req.state.addresses.owned(userId, req.int("id"))).json())
    }

    delete("address-book/{id}") { req ->
        val address = req.state.addresses.owned(req.userSession().userId!!, req.int("id"))
        req.state.addresses.addresses -= address
        null
    }

    get("address-book/{id}/resend") { req ->
        val address = req.state.addresses.owned(req.userSession().userId!!, req.int("id"))
        address.otp = newOtp()
        mapOf("record" to address.json())
    }

    get("address-book/{id}/verify/{code}") { req ->
        val address = req.state.addresses.owned(req.userSession().userId!!, req.int("id"))
        if (req.param("code") != address.otp.toString()) throw badRequest("code", "Invalid verification code")
        address.isOtpVerified = true
        mapOf("record" to address.json())
    }
}
