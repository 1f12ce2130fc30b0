// Stand-in replacing the shop's REST server (for tests and local runs): the HTTP plumbing, the router,
// the success envelope and the error bodies. The endpoints live in the *Routes.kt files beside this one.
package com.dormemex.stubserver

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** Answered as {"errors":[{"key","value"}],"message"} with [status]: the only error form the app parses. */
class ApiError(val status: Int, val key: String, message: String) : Exception(message)

fun badRequest(key: String, message: String) = ApiError(400, key, message)
fun missing(key: String) = badRequest(key, "$key is required")
fun notFound(key: String, message: String) = ApiError(404, key, message)
fun unauthorized() = ApiError(401, "token", "Unauthenticated")

/** All in-memory data of one server run; each area keeps its store here. */
class State {
    val sessions = HashMap<String, Session>()
    val users = UserStore()
    val catalogue = CatalogueStore()
    val addresses = AddressStore()
    val carts = CartStore()
    val clinics = ClinicStore()
    val orders = OrderStore()
    val menu = MenuStore()
    val currencies = listOf(
        Currency(1, "SAR", "ر.س", 1.0),
        Currency(2, "USD", "$", 0.27),
        Currency(3, "EGP", "ج.م", 13.0)
    )
}

/** Query string and form body merged; a repeated key gives a list. Path params win over both. */
class Request(
    val params: Map<String, List<String>>,
    val pathParams: Map<String, String>,
    val headers: Headers,
    val state: State
) {
    /** "Bearer <token>" or the bare token. */
    val token: String? = headers.getFirst("Authorization")?.trim()
        ?.let { if (it.startsWith("Bearer ", ignoreCase = true)) it.substring(7).trim() else it }
        ?.takeIf { it.isNotEmpty() }

    /** No or unknown token: an anonymous guest, not stored, so public routes still answer. */
    val session: Session by lazy { token?.let { state.sessions[it] } ?: Session("") }

    /** For user-only routes: 401 unless the token belongs to a logged-in user. */
    fun userSession(): Session = session.takeIf { it.userId != null } ?: throw unauthorized()

    fun param(name: String): String? = pathParams[name] ?: params[name]?.firstOrNull()
    fun list(name: String): List<String> = params[name] ?: emptyList()
    fun required(name: String): String = param(name)?.takeIf { it.isNotBlank() } ?: throw missing(name)
    fun int(name: String): Int? =
        param(name)?.let { it.trim().toIntOrNull() ?: throw badRequest(name, "$name must be a whole number") }
    fun double(name: String): Double? =
        param(name)?.let { it.trim().toDoubleOrNull() ?: throw badRequest(name, "$name must be a number") }
}

/** A handler's answer sent as an HTML page instead of JSON (the web checkout). */
class Html(val text: String)

/** A handler returns the value of "data" (null is sent as {}, since the app reads data!!) or throws ApiError. */
typealias Handler = (Request) -> Any?

class Router(private val prefix: String) {
    private class Route(val methods: List<String>, val segments: List<String>, val handler: Handler)

    private val routes = mutableListOf<Route>()

    /** [methods] like "POST|PUT"; a [pattern] without a leading "/" sits under the API prefix. First match wins. */
    fun route(methods: String, pattern: String, handler: Handler) {
        val full = if (pattern.startsWith("/")) pattern else prefix + pattern
        routes += Route(methods.split("|"), full.trim('/').split("/"), handler)
    }

    fun get(pattern: String, handler: Handler) = route("GET", pattern, handler)
    fun post(pattern: String, handler: Handler) = route("POST", pattern, handler)
    fun put(pattern: String, handler: Handler) = route("PUT", pattern, handler)
    fun delete(pattern: String, handler: Handler) = route("DELETE", pattern, handler)

    fun find(method: String, segments: List<String>): Pair<Handler, Map<String, String>>? {
        for (route in routes) {
            if (method !in route.methods || route.segments.size != segments.size) continue
            val found = HashMap<String, String>()
            val matches = route.segments.indices.all { i ->
                val part = route.segments[i]
                if (part.startsWith("{") && part.endsWith("}")) {
                    found[part.substring(1, part.length - 1)] = segments[i]
                    true
                } else part == segments[i]
            }
            if (matches) return route.handler to found
        }
        return null
    }
}

object StubServer {
    const val PREFIX = "/public/api/"

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var server: HttpServer? = null

    /** Data of the running server (fresh on every start), for tests to seed or inspect. */
    var state = State()
        private set

    /** Starts on 127.0.0.1:[port] (0 = any free port) and returns the base URL for Retrofit. */
    fun start(port: Int = 0): String {
        stop()
        state = State()
        val router = Router(PREFIX).apply {
            sessionRoutes()
            userRoutes()
            catalogueRoutes()
            addressRoutes()
            cartRoutes()
            clinicRoutes()
            orderRoutes()
            menuRoutes()
        }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        val runState = state
        // The default executor handles one exchange at a time, so the stores need no locking.
        http.createContext("/") { exchange -> handle(exchange, router, runState) }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}$PREFIX"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange, router: Router, state: State) {
        val (status, body) = try {
            val params = readParams(exchange)
            val raw = exchange.requestMethod.uppercase()
            val method = if (raw == "POST") params["_method"]?.firstOrNull()?.uppercase() ?: raw else raw
            // A raw "+" in a path segment (a phone number) is a plus, not a space.
            val segments = exchange.requestURI.rawPath.trim('/').split("/").map { decode(it.replace("+", "%2B")) }
            val (handler, pathParams) = router.find(method, segments)
                ?: throw notFound("route", "No route for $method ${exchange.requestURI.path}")
            val data = handler(Request(params, pathParams, exchange.requestHeaders, state)) ?: emptyMap<String, Any>()
            if (data is Html) 200 to data
            else 200 to mapOf("data" to data, "message" to "ok", "status" to 200)
        } catch (e: ApiError) {
            e.status to mapOf("errors" to listOf(mapOf("key" to e.key, "value" to e.message)), "message" to e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            500 to mapOf("errors" to listOf(mapOf("key" to "server", "value" to e.toString())), "message" to e.toString())
        }
        val bytes = (if (body is Html) body.text else gson.toJson(body)).toByteArray()
        exchange.responseHeaders.set("Content-Type", if (body is Html) "text/html; charset=utf-8" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun readParams(exchange: HttpExchange): Map<String, List<String>> {
        val params = LinkedHashMap<String, MutableList<String>>()
        fun add(encoded: String?) = encoded?.split("&")?.filter { it.isNotEmpty() }?.forEach {
            val eq = it.indexOf('=')
            val key = decode(if (eq < 0) it else it.substring(0, eq))
            params.getOrPut(key) { mutableListOf() } += if (eq < 0) "" else decode(it.substring(eq + 1))
        }
        add(exchange.requestURI.rawQuery)
        if (exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true)
            add(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        return params
    }

    private fun decode(text: String): String = URLDecoder.decode(text, "UTF-8")

    @JvmStatic
    fun main(args: Array<String>) {
        println(start(args.firstOrNull()?.toInt() ?: 8080))
    }
}
