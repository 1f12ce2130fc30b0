/*
 * Shared helpers for the menu tests: they seed a verified user on the stub server and write the
 * matching token, login flag and user into the app's stored session, start HomeActivity, follow
 * its navigation, and read or tap list rows and toasts. Navigation checks go through the
 * NavHostFragment in home_nav_host and poll with waitUntil rather than asserting at once, because
 * screens change after the tap returns. The tests call signedInUser before openHome, so the
 * session is in place when the activity starts.
 */
package com.dormemex.home.menu

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.repository.base.BaseRepositoryImpl
import com.dormemex.home.HomeActivity
import com.dormemex.home.R
import com.dormemex.runFor
import com.dormemex.shownTexts
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.User
import com.dormemex.stubserver.signIn
import com.dormemex.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * This is a getter, so every read builds a fresh repository over the application's preferences; a
 * value saved through one instance reaches another only through those preferences.
 */
internal val session get() = BaseRepositoryImpl(PreferencesGateway(RuntimeEnvironment.getApplication()))

/** A verified user, signed in as the app's login leaves it: token, login flag and user stored. */
internal fun signedInUser(): Pair<User, String> {
    // The stored user count is offset so that repeated calls get distinct contact details: with 3
    // users, n is 13 and the phone is 0500000013.
    val n = StubServer.state.users.users.size + 10
    val user = StubServer.state.users.create("Sara Ali", "05000000$n", "sara$n@example.com", "secret1", true)
    val token = StubServer.state.signIn(user)
    session.saveToken(token)
    session.saveLogin(true)
    session.saveUser(UserModel(id = user.id, name = user.name, email = user.email, phoneNumber = user.phone, accessToken = token))
    return user to token
}

/** HomeActivity started, with the bottom bar's two-second tap guard run out. */
internal fun openHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { runFor(2_100) }

internal val HomeActivity.host get() = supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
internal val HomeActivity.nav get() = host.navController
/**
 * This is the fragment on screen in the nav host; the !! fails the test if none is set.
 */
internal val HomeActivity.shownFragment: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

internal fun HomeActivity.waitFor(destination: Int) = waitUntil { nav.currentDestination?.id == destination }

internal fun HomeActivity.openMenu() {
    findViewById<View>(R.id.sideMenu).performClick()
    waitFor(R.id.menuFragment)
}

/** Clicks the row of this list that shows [text]. */
internal fun RecyclerView.clickRow(text: String) {
    (0 until childCount).map { getChildAt(it) }.first { row -> shownTexts(row).any { text in it } }.performClick()
}

internal fun RecyclerView.rows(): List<List<String>> = (0 until childCount).map { shownTexts(getChildAt(it)) }

/** The text of the last toast, custom (success) or plain (error). */
internal fun lastToast(): String? = ShadowToast.getLatestToast()?.let { toast ->
    toast.view?.let { shownTexts(it).joinToString(" ") } ?: ShadowToast.getTextOfLatestToast()?.toString()
}
