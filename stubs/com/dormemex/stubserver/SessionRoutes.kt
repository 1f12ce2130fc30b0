// Stand-in replacing the shop's REST server (for tests and local runs): guest tokens, the session's
// location and currency, i.e. the calls the app makes on start (Splash).
package com.dormemex.stubserver

import java.util.UUID

class Location(val lat: Double, val lng: Double, val address: String?)

/** One token; a guest while [userId] is null. A null [currencyId] means the default, SAR. */
class Session(val token: String, var userId: Int? = null, var currencyId: Int? = null, var location: Location? = null)

/** Sent as the app's Currency: [value] is the rate against SAR. */
class Currency(val id: Int, val code: String, val label: String, val value: Double)

fun State.currencyOf(session: Session): Currency =
    currencies.find { it.id == session.currencyId } ?: currencies.first { it.code == "SAR" }

/** The app's UserModel for the session; a guest is id 0 with its currency and location. */
fun State.userJson(session: Session): Map<String, Any?> = mapOf(
    "id" to (session.userId ?: 0),
    "currency" to currencyOf(session).label,
    "currencyId" to currencyOf(session).id,
    "location" to session.location
)

fun Router.sessionRoutes() {
    // BaseResponse: SplashUseCase saves authorization.accessToken.
    post("login/guests") { req ->
        val session = Session(UUID.randomUUID().toString().replace("-", ""))
        req.state.sessions[session.token] = session
        mapOf(
            "authorization" to mapOf("accessToken" to session.token, "tokenType" to "Bearer"),
            "guest" to mapOf("deviceType" to "android", "totalCartProducts" to 0, "totalWishlistProducts" to 0)
        )
    }

    // UserModel directly, not wrapped in record.
    post("set-location") { req ->
        val lat = req.double("location[lat]") ?: throw missing("location[lat]")
        val lng = req.double("location[lng]") ?: throw missing("location[lng]")
        req.session.location = Location(lat, lng, req.param("location[address]"))
        req.state.userJson(req.session)
    }

    get("currencies") { req -> mapOf("records" to req.state.currencies) }

    // The app sends POST with _method=PUT; a signed-in user gets its whole record, which the app stores.
    route("PUT|POST", "update-currency") { req ->
        val id = req.int("currency") ?: throw missing("currency")
        val currency = req.state.currencies.find { it.id == id } ?: throw badRequest("currency", "Unknown currency $id")
        req.session.currencyId = currency.id
        val user = req.state.users.users.find { it.id == req.session.userId }
        mapOf("record" to (user?.let { req.state.userRecord(it, req.session) } ?: req.state.userJson(req.session)))
    }
}
