package com.dormemex.home

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.repository.base.BaseRepositoryImpl
import com.dormemex.shownTexts
import com.dormemex.stubserver.Session
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.User
import com.dormemex.stubserver.signIn
import com.dormemex.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

val appSession get() = BaseRepositoryImpl(PreferencesGateway(RuntimeEnvironment.getApplication()))

/** A visitor as the intro's skip leaves one: a guest token only. */
fun enterAsVisitor(): Session {
    val guest = Session("guest-" + System.nanoTime())
    StubServer.state.sessions[guest.token] = guest
    appSession.saveToken(guest.token)
    return guest
}

/** A user signed in as the app's login leaves one: token, login flag and user saved. */
fun enterAsUser(): User {
    val user = StubServer.state.users.create("Huda", "0500000002", "huda${System.nanoTime()}@example.com", "secret1", verified = true)
    val token = StubServer.state.signIn(user)
    appSession.apply {
        saveToken(token)
        saveLogin(true)
        saveUser(UserModel(id = user.id, name = user.name, email = user.email, accessToken = token))
    }
    return user
}

fun openHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

val HomeActivity.navController get() = (supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController

val HomeActivity.screen: View get() = findViewById(android.R.id.content)

/** Scrolls the home screen down to the end of its content, as a thumb reaching the last row does. */
fun HomeActivity.scrollToEnd() {
    val root = findViewById<NestedScrollView>(R.id.nestedView)
    waitUntil { root.getChildAt(0).height > root.height }
    root.scrollTo(0, root.getChildAt(0).height)
}

fun HomeActivity.waitFor(destination: Int) = waitUntil { navController.currentDestination?.id == destination }

fun HomeActivity.waitForText(text: String) = try {
    waitUntil { text in shownTexts(screen) }
} catch (e: IllegalStateException) {
    throw AssertionError("\"$text\" is not among ${shownTexts(screen)}")
}

/** The innermost list row on screen showing [text], scrolling each list until one appears. */
fun View.rowWithText(text: String): View? {
    if (this !is ViewGroup || visibility != View.VISIBLE) return null
    if (this is RecyclerView) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (text in shownTexts(child)) return child.rowWithText(text) ?: child
        }
    }
    for (i in 0 until childCount) getChildAt(i).rowWithText(text)?.let { return it }
    return null
}

/** Scrolls [list] (and the sideways lists in its rows) until a row showing [text] is laid out, and returns that row. */
fun HomeActivity.rowIn(list: RecyclerView, text: String): View {
    var step = 0
    waitUntil {
        val found = list.rowWithText(text) != null
        val count = list.adapter?.itemCount ?: 0
        if (!found && count > 0) {
            step++
            if (step % 8 == 0) list.scrollToPosition((step / 8) % count)
            else sideways(list).forEach { it.scrollBy(it.width / 2, 0) }
        }
        found
    }
    return list.rowWithText(text)!!
}

private fun sideways(list: RecyclerView): List<RecyclerView> {
    val found = mutableListOf<RecyclerView>()
    fun collect(v: View) {
        if (v is RecyclerView && v !== list && v.isShown) found += v
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
    }
    collect(list)
    return found
}

fun HomeActivity.clickRow(text: String, listId: Int) {
    rowIn(visibleList(listId), text).performClick()
}

/** The shown RecyclerView with [id] (several screens reuse ids such as rvProducts). */
fun HomeActivity.visibleList(id: Int): RecyclerView {
    lateinit var found: RecyclerView
    waitUntil {
        val all = mutableListOf<RecyclerView>()
        fun collect(v: View) {
            if (v is RecyclerView && v.id == id && v.isShown) all += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(screen)
        all.firstOrNull()?.also { found = it } != null
    }
    return found
}
