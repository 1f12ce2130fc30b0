/*
 * Shared helpers that put the auth tests on the intro or login screen the way a person would, and
 * that act on or read its views. launchIntro stores a guest token before building AuthActivity,
 * and openLogin builds on launchIntro, so both write to the app's preferences. click idles the
 * main looper after each tap, so callers see the effects of the click without waiting further. The
 * remaining helpers read the nav destination, view visibility, the next started activity and the
 * latest toast.
 */
package com.dormemex.authfeature

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.repository.base.BaseRepositoryImpl
import com.dormemex.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Compared as a string with the class name of the next activity the auth screen starts.
 */
const val HOME = "com.dormemex.home.HomeActivity"

/** The app's stored session, read as the app reads it. */
val session get() = BaseRepositoryImpl(PreferencesGateway(RuntimeEnvironment.getApplication()))

/** The app started by a guest (token stored), waiting on the intro screen. */
fun launchIntro(): AuthActivity {
    // A token with no login flag makes start-up stop at the intro rather than going home.
    session.saveToken("guest")
    val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
    waitUntil { activity.destination() == R.id.introFragment }
    return activity
}

/** Intro → login, as a person taps it. */
fun openLogin(): AuthActivity = launchIntro().apply {
    click(R.id.loginLay)
    waitUntil { destination() == R.id.loginFragment }
}

/**
 * Current destination id of the splash nav host, or null before one is set; the cast throws if
 * that container holds another kind of fragment.
 */
fun AuthActivity.destination() =
    (supportFragmentManager.findFragmentById(R.id.splash_nav_host) as NavHostFragment).navController.currentDestination?.id

fun AuthActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun AuthActivity.click(id: Int) {
    findViewById<View>(id).performClick()
    // Idles the main looper so any work the click posted there has run before the caller goes on.
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

/**
 * True only for VISIBLE; both INVISIBLE and GONE count as not shown.
 */
fun AuthActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

/**
 * Null when nothing was started; reading it takes that intent off the shadow's queue, so a second
 * call returns the next intent.
 */
fun AuthActivity.startedActivity() = shadowOf(this).nextStartedActivity?.component?.className

/**
 * Text of the most recent toast, or null if no toast has been shown.
 */
fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
