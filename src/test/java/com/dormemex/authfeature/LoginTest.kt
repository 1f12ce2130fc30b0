/*
 * Checks the login screen against StubServer. A verified user goes home with a session, and field
 * errors appear and clear as the user types. A wrong password shows the server's message, and an
 * unverified user must enter the account code before going home. Users are created directly in
 * StubServer's state, and outcomes are read from that state and from the app's stored session. The
 * last test needs no server: it sets two navigation graphs on a bare controller to confirm that
 * both contain the login deep link.
 */
package com.dormemex.authfeature

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.dormemex.TestServer
import com.dormemex.prepareDevice
import com.dormemex.runFor
import com.dormemex.stubserver.StubServer
import com.dormemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun device() = prepareDevice()

    @Test
    fun verifiedUserLogsInWithEmailAndGoesHome() {
        val user = StubServer.state.users.create("Sara", "0501000001", "sara@example.com", "secret1", verified = true)
        val activity = openLogin()
        // The phone field also accepts an email address.
        activity.type(R.id.etPhone, user.email)
        activity.type(R.id.etPass, "secret1")
        activity.click(R.id.loginBtn)
        waitUntil { activity.isFinishing }
        assertEquals(HOME, activity.startedActivity())
        assertTrue(session.isLogin)
        assertEquals(user.id, StubServer.state.sessions[session.token]?.userId)
        // The user saved on the device must be the same account.
        assertEquals(user.id, session.loadUser()?.id)
    }

    @Test
    fun fieldsAreCheckedLiveAndAWrongPasswordShowsTheServersMessage() {
        StubServer.state.users.create("Omar", "0501000002", "omar@example.com", "secret1", verified = true)
        val activity = openLogin()
        // Only a short password is typed and the phone is left empty, so the phone error shows
        // after the click.
        activity.type(R.id.etPass, "123")
        activity.click(R.id.loginBtn)
        assertTrue(activity.shown(R.id.tvErrorPhone))
        activity.type(R.id.etPhone, "0501000002")
        // After the phone is typed and 200 ms pass, the live check clears the phone error while
        // the short password keeps its own.
        runFor(200)
        assertFalse(activity.shown(R.id.tvErrorPhone))
        assertTrue(activity.shown(R.id.tvErrorPass))
        activity.type(R.id.etPass, "wrong-pass")
        runFor(200)
        assertFalse(activity.shown(R.id.tvErrorPass))
        activity.click(R.id.loginBtn)
        // Both fields now pass the local checks, so the request reaches the server, which rejects
        // the password and leaves the user on login.
        waitUntil { lastToast() == "The password is not correct" }
        assertEquals(R.id.loginFragment, activity.destination())
        assertFalse(session.isLogin)
    }

    @Test
    fun unverifiedUserEntersTheAccountCodeThenGoesHome() {
        val user = StubServer.state.users.create("Lina", "0501000003", "lina@example.com", "secret1")
        val activity = openLogin()
        activity.type(R.id.etPhone, user.phone)
        activity.type(R.id.etPass, "secret1")
        activity.click(R.id.loginBtn)
        waitUntil { activity.destination() == R.id.verifyUserFragment }
        // An unverified login stores no login flag until the code is accepted.
        assertFalse(session.isLogin)

        val first = user.otp!!
        // Types a code that cannot match: 2222 if the real code is 1111, otherwise 1111.
        activity.type(R.id.otp_view, if (first == "1111") "2222" else "1111")
        activity.click(R.id.completeBtn)
        waitUntil { lastToast() == "The code is not correct" }

        // Resend only appears once the 60 s timer has run out; it replaces the code.
        assertFalse(activity.shown(R.id.tvResend))
        runFor(61_000)
        activity.click(R.id.tvResend)
        // Waits on the server's record until the resend has stored a new code.
        waitUntil { user.otp != first }
        activity.type(R.id.otp_view, user.otp!!)
        activity.click(R.id.completeBtn)
        waitUntil { activity.isFinishing }
        assertEquals(HOME, activity.startedActivity())
        // Accepting the code also marks the server's user as verified.
        assertTrue(user.verified)
        assertTrue(session.isLogin)
        assertEquals(user.id, StubServer.state.sessions[session.token]?.userId)
    }

    @Test
    fun visitorsLoginDeepLinkIsInTheHomeAndClinicsGraphs() {
        val app = RuntimeEnvironment.getApplication()
        // Only the graph's shape is read here, so a navigator that never shows anything suffices.
        val controller = NavHostController(app).apply {
            // Registered under the navigator name the graphs' fragment destinations use, so the
            // graphs can be set without any FragmentManager.
            navigatorProvider.addNavigator("fragment", object : Navigator<NavDestination>() {
                override fun createDestination() = NavDestination("fragment")
                // navigate returns the destination as if it had been shown, and popBackStack
                // always reports success.
                override fun navigate(destination: NavDestination, args: Bundle?, options: NavOptions?, extras: Navigator.Extras?) = destination
                override fun popBackStack() = true
            })
        }
        val link = Uri.parse("android-app://example.google.app/login_fragment")
        // Each graph is set on the same controller in turn, and each must match the login URI.
        for (graph in listOf(R.navigation.home_nav_graph, R.navigation.clinics_nav_graph)) {
            controller.setGraph(graph)
            assertTrue(controller.graph.hasDeepLink(link))
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}
