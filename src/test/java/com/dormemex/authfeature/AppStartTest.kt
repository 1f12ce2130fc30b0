/*
 * Drives AuthActivity's start-up under Robolectric against StubServer and checks where each kind
 * of user ends up. Each test runs prepareDevice first and then launches the activity. It polls
 * with waitUntil until the splash nav host's destination, or the activity's finishing flag, shows
 * the outcome. It then reads the stored session through the same repository classes the app uses.
 * The @BeforeClass hook touches TestServer before any test runs. The failing-server test stops
 * StubServer and restarts it on the same port in a finally block, so later tests can still reach
 * it.
 */
package com.dormemex.authfeature

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dormemex.TestServer
import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.repository.base.BaseRepositoryImpl
import com.dormemex.stubserver.StubServer
import com.dormemex.prepareDevice
import com.dormemex.runFor
import com.dormemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * A getter rather than a stored value, so each read returns the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Built anew on every read over the app's preferences, so each check sees whatever the app has
     * stored by that moment.
     */
    private val session get() = BaseRepositoryImpl(PreferencesGateway(app))

    @Before
    fun device() = prepareDevice()

    private fun launch() = Robolectric.buildActivity(AuthActivity::class.java).setup().get()

    /**
     * Id of the splash nav host's current destination, or null before one is set; the cast throws
     * if that container holds any other fragment.
     */
    private fun AuthActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.splash_nav_host) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun newUserGetsGuestTokenCurrencyAndIntro() {
        val activity = launch()
        // Both conditions must hold: reaching the intro does not by itself show that a currency
        // was stored, and an id of 0 counts as not yet set.
        waitUntil { activity.destination() == R.id.introFragment && session.currency.id != 0 }
        val token = session.token
        assertTrue(token.isNotEmpty())
        assertEquals("SAR", session.currency.code)
        // The token the app saved must name a session StubServer holds; the !! fails the test if
        // there is none.
        val stored = StubServer.state.sessions[token]!!
        assertEquals(24.7136, stored.location!!.lat, 1e-6)
    }

    @Test
    fun loggedInUserGoesHome() {
        // A stored token together with the login flag sends start-up straight to home instead of
        // the intro.
        session.saveToken("someone")
        session.saveLogin(true)
        val activity = launch()
        // Finishing marks the hand-off; the next started intent is then compared to home by class
        // name.
        waitUntil { activity.isFinishing }
        assertEquals("com.dormemex.home.HomeActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun introButtonsLeadToHomeRegisterAndLogin() {
        // A token without the login flag makes the app treat the user as a guest, who stops at the
        // intro.
        session.saveToken("guest")
        val activity = launch()
        waitUntil { activity.destination() == R.id.introFragment }
        activity.findViewById<View>(R.id.registerLay).performClick()
        waitUntil { activity.destination() == R.id.registerFragment }
        // Each back press returns to the intro, so every button is tried from the same screen.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.destination() == R.id.introFragment }
        activity.findViewById<View>(R.id.loginLay).performClick()
        waitUntil { activity.destination() == R.id.loginFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.destination() == R.id.introFragment }
        activity.findViewById<View>(R.id.skipLay).performClick()
        assertEquals("com.dormemex.home.HomeActivity", shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun splashStaysWhenTheServerFails() {
        // Port kept so the restart below uses the address TestServer.url points to.
        val port = java.net.URI(TestServer.url).port
        StubServer.stop()
        try {
            val activity = launch()
            // Lets 5000 ms pass with no server; the app must still be on splash and must have
            // stored no token.
            runFor(5_000)
            assertEquals(R.id.splashFragment, activity.destination())
            assertTrue(session.token.isEmpty())
        } finally {
            // Restarted in finally, so a failed assertion does not leave the remaining tests
            // without a server.
            StubServer.start(port)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Read only for the effect of touching TestServer before the tests run; the value
            // itself is discarded.
            TestServer.url
        }
    }
}
