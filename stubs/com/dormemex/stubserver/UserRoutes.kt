// Stand-in replacing the shop's REST server (for tests and local runs): users and their sign-in,
// registration codes, forgotten passwords, social sign-in and the static pages.
package com.dormemex.stubserver

import java.util.UUID
import kotlin.random.Random

class User(
    val id: Int,
    var name: String,
    var phone: String,
    var email: String,
    var password: String,
    var verified: Boolean = false
) {
    /** The registration code sent to [phone]; null once verified. */
    var otp: String? = null
    /** The forgotten-password code; null when none was asked for. */
    var resetCode: String? = null
    var deviceToken: String? = null
}

/** An account of Google or Facebook as the provider's token describes it. */
class SocialAccount(val provider: String, val name: String, val email: String)

class UserStore {
    val users = mutableListOf<User>()

    /** Tokens the (absent) Google/Facebook services would hand the app; see [socialToken]. */
    val socialTokens = HashMap<String, SocialAccount>()

    fun create(name: String, phone: String, email: String, password: String, verified: Boolean = false) =
        User(users.size + 1, name, phone, email, password, verified).also { users += it }

    /** By phone or e-mail, as the app sends either under "phone". */
    fun find(phoneOrEmail: String?): User? =
        users.find { it.phone == phoneOrEmail || it.email.equals(phoneOrEmail, ignoreCase = true) }

    /** A fresh 4-digit code, never the [old] one it replaces, printed so a person running the stand-in can type it. */
    fun newCode(user: User, what: String, old: String? = null): String =
        generateSequence { Random.nextInt(1000, 10000).toString() }.first { it != old }
            .also { println("stub-server: $what code for ${user.phone}: $it") }

    /** The token [provider]'s sign-in would return for this account (tests hand it to the app). */
    fun socialToken(provider: String, name: String, email: String): String =
        UUID.randomUUID().toString().also { socialTokens[it] = SocialAccount(provider, name, email) }
}

/** The static pages by slug: title and HTML content. */
val sitePages = mapOf(
    "terms-and-conditions" to ("Terms and conditions" to "<h3>Terms</h3><p>Orders are confirmed once paid.</p>"),
    "about-us" to ("About us" to "<h3>About</h3><p>A shop for pets and their clinics.</p>"),
    "privacy-policy" to ("Privacy policy" to "<h3>Privacy</h3><p>Your data stays with us.</p>")
)

/** A new session of [user]; returns its token. */
fun State.signIn(user: User): String {
    val session = Session(UUID.randomUUID().toString().replace("-", ""), userId = user.id)
    sessions[session.token] = session
    return session.token
}

/** The app's UserModel of [user]. */
fun State.userRecord(user: User, session: Session? = null): Map<String, Any?> =
    userJson(session ?: Session("", userId = user.id)) + mapOf(
        "id" to user.id,
        "name" to user.name,
        "firstName" to user.name,
        "email" to user.email,
        "phone" to user.phone,
        "phoneNumber" to user.phone,
        "isOtpVerified" to user.verified,
        "isLoginBefore" to true
    )

/** RegisterModel: the user, a new token when [withToken], and any [extra] fields. */
private fun State.registerModel(user: User, withToken: Boolean, extra: Map<String, Any?> = emptyMap()): Map<String, Any?> {
    val token = if (withToken) signIn(user) else null
    return mapOf(
        "record" to userRecord(user, token?.let { sessions[it] }),
        "authorization" to token?.let { mapOf("accessToken" to it, "tokenType" to "Bearer") }
    ) + extra
}

private fun Request.user(key: String, phoneOrEmail: String?): User =
    state.users.find(phoneOrEmail) ?: throw badRequest(key, "No account with $phoneOrEmail")

private fun checkCode(expected: String?, given: String?) {
    if (expected == null || expected != given) throw badRequest("code", "The code is not correct")
}

private fun Request.socialLogin(provider: String, tokenName: String): Any {
    val account = state.users.socialTokens[required(tokenName)]?.takeIf { it.provider == provider }
        ?: throw badRequest(tokenName, "The $provider sign-in is not valid")
    val user = state.users.find(account.email)
        ?: return mapOf("record" to mapOf("name" to account.name, "email" to account.email, "isLoginBefore" to false, "isOtpVerified" to false))
    user.deviceToken = param("device[token]")
    if (!user.verified && user.otp == null) user.otp = state.users.newCode(user, "register")
    return state.registerModel(user, withToken = user.verified)
}

fun Router.userRoutes() {
    post("login") { req ->
        val user = req.user("phone", req.required("phone"))
        if (user.password != req.param("password")) throw badRequest("password", "The password is not correct")
        user.deviceToken = req.param("device[token]")
        if (!user.verified && user.otp == null) user.otp = req.state.users.newCode(user, "register")
        req.state.registerModel(user, withToken = true)
    }

    post("register") { req ->
        val name = req.param("name")?.takeIf { it.isNotBlank() } ?: throw badRequest("fistName", "The name is required")
        val phone = req.required("phone")
        val email = req.required("email")
        val password = req.required("password")
        val users = req.state.users
        if (users.users.any { it.phone == phone }) throw badRequest("phone", "The phone is already registered")
        if (users.users.any { it.email.equals(email, ignoreCase = true) }) throw badRequest("email", "The email is already registered")
        if (password.length < 6) throw badRequest("password", "The password must be at least 6 characters")
        if (password != req.param("passwordConfirmation")) throw badRequest("password", "The password confirmation does not match")
        val user = users.create(name, phone, email, password)
        user.deviceToken = req.param("device[token]")
        user.otp = users.newCode(user, "register")
        req.state.registerModel(user, withToken = true)
    }

    get("register/otp/verify/{phone}/{code}") { req ->
        val user = req.user("phone", req.param("phone"))
        checkCode(user.otp, req.param("code"))
        user.verified = true
        user.otp = null
        req.state.registerModel(user, withToken = true)
    }

    get("register/resend-code/{phone}") { req ->
        val user = req.user("phone", req.param("phone"))
        if (user.verified) throw badRequest("phone", "The account is already verified")
        user.otp = req.state.users.newCode(user, "register", user.otp)
        req.state.registerModel(user, withToken = false, mapOf("code" to user.otp, "verificationCode" to user.otp))
    }

    // Asking for a code and resending it ("type") are the same call.
    post("forgot-password") { req ->
        val user = req.user("phone", req.required("phone"))
        val code = req.state.users.newCode(user, "reset", user.resetCode)
        user.resetCode = code
        req.state.registerModel(user, withToken = false, mapOf("resetCode" to code, "code" to code, "verificationCode" to code))
    }

    get("forgot-password/verify/{email}/{code}") { req ->
        val user = req.user("phone", req.param("email"))
        checkCode(user.resetCode, req.param("code"))
        req.state.registerModel(user, withToken = false)
    }

    post("forgot-password/reset") { req ->
        val user = req.user("phone", req.required("phone"))
        checkCode(user.resetCode, req.param("code"))
        val password = req.required("password")
        if (password.length < 6) throw badRequest("password", "The password must be at least 6 characters")
        if (password != req.param("passwordConfirmation")) throw badRequest("password", "The password confirmation does not match")
        user.password = password
        user.resetCode = null
        req.state.registerModel(user, withToken = true)
    }

    post("login/google") { req -> req.socialLogin("google", "idToken") }
    post("login/facebook") { req -> req.socialLogin("facebook", "accessToken") }

    // SettingsModel: the screens show record.content (HTML). One route per page, so "pages/faq" stays free.
    for ((slug, page) in sitePages) get("pages/$slug") { mapOf("record" to mapOf("title" to page.first, "content" to page.second)) }
}
