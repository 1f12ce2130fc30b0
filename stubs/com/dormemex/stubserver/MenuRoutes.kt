// Stand-in replacing the shop's REST server (for tests and local runs): menu endpoints (profile,
// uploads, wallet, notifications, FAQs, contact us, logout, account deletion).
package com.dormemex.stubserver

import java.util.UUID

class Upload(val hash: String, val fileName: String)

class WalletRecord(
    val id: Int, val userId: Int, val title: String, val amount: Double,
    val transactionType: String, val type: String?, val relativeId: Int?, val createdAt: Long
)

class Notice(
    val id: Int, val userId: Int, val type: String, val notifiableId: Int?,
    val title: String, val body: String, val createdAt: Long, var seen: Boolean = false
)

class ContactMessage(val name: String, val email: String, val subject: String, val message: String)

class MenuStore {
    val uploads = HashMap<String, Upload>()
    /** userId → the hash of the profile picture. */
    val images = HashMap<Int, String>()
    val wallet = mutableListOf<WalletRecord>()
    val notifications = mutableListOf<Notice>()
    val contactMessages = mutableListOf<ContactMessage>()
    val faqs = listOf(
        "How do I track my order?" to "Open Orders from the bottom bar and tap the order.",
        "Can I cancel a reservation?" to "Yes, from its details while it can still be cancelled.",
        "Which payment methods are accepted?" to "Cash on delivery, bank transfer, wallet and online payment."
    )
    // The screen shows contact.*, while its buttons read the flat fields: both are sent.
    val contact = mapOf(
        "email" to "support@dormemex.example", "phone" to "+966500000000", "whatsapp" to "+966500000001",
        "lat" to "24.7136", "lng" to "46.6753", "address" to "King Fahd Road, Riyadh",
        "contact" to mapOf(
            "name" to "Dormemex", "address" to "King Fahd Road, Riyadh", "email" to "support@dormemex.example",
            "phoneNumber" to "+966500000000", "whatsappNumber" to "+966500000001",
            "location" to mapOf("lat" to 24.7136, "lng" to 46.6753, "address" to "King Fahd Road, Riyadh")
        ),
        "social" to mapOf(
            "facebook" to "https://facebook.com/dormemex", "twitter" to "https://twitter.com/dormemex",
            "instagram" to "https://instagram.com/dormemex", "snapchat" to "", "youtube" to ""
        )
    )

    /** A payment or refund on [userId]'s wallet: "deposit" adds, "withdraw" takes away. */
    fun record(userId: Int, title: String, amount: Double, transactionType: String, type: String?, relativeId: Int?) =
        WalletRecord(wallet.size + 1, userId, title, amount, transactionType, type, relativeId, System.currentTimeMillis())
            .also { wallet += it }

    fun balance(userId: Int) = wallet.filter { it.userId == userId }
        .sumOf { if (it.transactionType == "deposit") it.amount else -it.amount }

    fun notify(userId: Int, type: String, notifiableId: Int?, title: String, body: String) =
        Notice(notifications.size + 1, userId, type, notifiableId, title, body, System.currentTimeMillis())
            .also { notifications += it }
}

private fun noticeTime(millis: Long) = mapOf(
    "text" to java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(java.util.Date(millis)),
    "humanTime" to "", "format" to "yyyy-MM-dd HH:mm", "timestamp" to millis / 1000
)

private fun Request.menuUser(): User {
    val id = userSession().userId
    return state.users.users.find { it.id == id } ?: throw unauthorized()
}

private fun State.uploadJson(hash: String?) = menu.uploads[hash]?.let {
    mapOf("hash" to it.hash, "fileName" to it.fileName, "url" to "http://127.0.0.1/uploads/${it.fileName}")
}

/** The app's UserModel for a signed-in [user], with its picture, balance and unseen count. */
private fun State.menuUserJson(user: User, session: Session) = userRecord(user, session) + mapOf(
    "image" to uploadJson(menu.images[user.id]), "walletBalance" to menu.balance(user.id),
    "totalUnseenNotifications" to menu.notifications.count { it.userId == user.id && !it.seen }
)

private fun Request.endSessions() {
    val session = userSession()
    state.sessions.entries.removeIf { it.value.userId == session.userId }
}

fun Router.menuRoutes() {
    get("profile") { req -> mapOf("record" to req.state.menuUserJson(req.menuUser(), req.session)) }

    // One route, two forms: with currentPassword it changes the password, else it edits the profile.
    post("profile") { req ->
        val user = req.menuUser()
        val current = req.param("currentPassword")
        if (current != null) {
            if (current != user.password) throw badRequest("currentPassword", "The current password is wrong")
            val password = req.required("password")
            if (password.length < 6) throw badRequest("password", "The password must be at least 6 characters")
            if (password != req.param("passwordConfirmation")) throw badRequest("password", "The passwords don't match")
            user.password = password
        } else {
            val name = req.required("name")
            val phone = req.required("phone")
            val email = req.required("email")
            val others = req.state.users.users.filter { it.id != user.id }
            if (others.any { it.phone == phone }) throw badRequest("phone", "The phone is already taken")
            if (others.any { it.email.equals(email, true) }) throw badRequest("email", "The email is already taken")
            req.param("image")?.takeIf { it.isNotBlank() }?.let {
                if (it !in req.state.menu.uploads) throw badRequest("image", "Unknown image")
                req.state.menu.images[user.id] = it
            }
            user.name = name
            user.phone = phone
            user.email = email
        }
        mapOf("record" to req.state.menuUserJson(user, req.session))
    }

    // The multipart body isn't parsed: each call stores one file under a new hash.
    post("uploads") { req ->
        val upload = Upload(UUID.randomUUID().toString().replace("-", ""), "upload-${req.state.menu.uploads.size + 1}.jpg")
        req.state.menu.uploads[upload.hash] = upload
        mapOf("uploads" to listOf(req.state.uploadJson(upload.hash)))
    }

    // Amounts in the session's currency.
    get("wallet") { req ->
        val user = req.menuUser()
        val rate = req.state.currencyOf(req.session).value
        val records = req.state.menu.wallet.filter { it.userId == user.id }.sortedByDescending { it.id }.map {
            mapOf(
                "id" to it.id, "title" to it.title, "reason" to it.title, "amount" to it.amount * rate,
                "transactionType" to it.transactionType, "type" to it.type, "relativeId" to it.relativeId,
                "createdAt" to noticeTime(it.createdAt)
            )
        }
        mapOf("walletBalance" to req.state.menu.balance(user.id) * rate, "records" to records)
    }

    // Newest first, 10 a page; the page sent is marked seen.
    get("notifications") { req ->
        val user = req.menuUser()
        val all = req.state.menu.notifications.filter { it.userId == user.id }.sortedByDescending { it.id }
        val page = (req.int("page") ?: 1).coerceAtLeast(1)
        val shown = all.drop((page - 1) * 10).take(10)
        shown.forEach { it.seen = true }
        mapOf(
            "records" to shown.map {
                mapOf(
                    "id" to it.id, "type" to it.type, "notifiableId" to it.notifiableId, "title" to it.title,
                    "body" to it.body, "createdAt" to noticeTime(it.createdAt)
                )
            },
            "paginationInfo" to mapOf(
                "totalRecords" to all.size, "numberOfPages" to (all.size + 9) / 10, "itemsPerPage" to 10,
                "currentResults" to shown.size, "currentPage" to page
            )
        )
    }

    get("pages/faq") { req ->
        mapOf("records" to req.state.menu.faqs.mapIndexed { i, (q, a) -> mapOf("id" to i + 1, "question" to q, "answer" to a) })
    }

    get("contact-us") { req -> mapOf("record" to req.state.menu.contact, "branches" to emptyList<Any>()) }

    post("contact-us/submit") { req ->
        val email = req.required("email")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw badRequest("email", "The email is not valid")
        req.state.menu.contactMessages +=
            ContactMessage(req.required("name"), email, req.required("subject"), req.required("message"))
        emptyMap<String, Any>()
    }

    post("logout") { req ->
        val user = req.menuUser()
        val record = req.state.menuUserJson(user, req.session)
        req.endSessions()
        mapOf("record" to record)
    }

    delete("delete/my/account") { req ->
        val user = req.menuUser()
        req.endSessions()
        req.state.users.users.remove(user)
        req.state.menu.wallet.removeIf { it.userId == user.id }
        req.state.menu.notifications.removeIf { it.userId == user.id }
        emptyMap<String, Any>()
    }
}
