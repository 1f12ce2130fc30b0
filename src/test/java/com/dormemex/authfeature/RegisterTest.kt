/*
 * Drives the registration screen, reached from the intro by tapping register. A valid form with
 * terms ticked creates an unverified user and opens the account-code screen. Bad fields or
 * unticked terms send nothing, and a field error from the server appears under that field. The
 * terms and login links navigate to their screens. openRegister and fill put the screen into a
 * known state. Results are read from views, StubServer's user list and the stored session.
 */
package com.dormemex.authfeature

import android.webkit.WebView
import android.widget.TextView
import com.dormemex.TestServer
import com.dormemex.prepareDevice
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @Before
    fun device() = prepareDevice()

    /**
     * Starts as a guest on the intro, taps register and waits for its screen.
     */
    private fun openRegister() = launchIntro().apply {
        click(R.id.registerLay)
        waitUntil { destination() == R.id.registerFragment }
    }

    /**
     * Sets all five fields in order; an empty string leaves a field blank.
     */
    private fun AuthActivity.fill(name: String, phone: String, email: String, pass: String, confirm: String) {
        type(R.id.etFName, name)
        type(R.id.etPhone, phone)
        type(R.id.etEmail, email)
        type(R.id.etPass, pass)
        type(R.id.etConfirmPass, confirm)
    }

    @Test
    fun newUserRegistersAndIsAskedForTheAccountCode() {
        val activity = openRegister()
        activity.fill("Huda", "0502000001", "huda@example.com", "secret1", "secret1")
        // Ticks the terms box; the next test shows that without it nothing is sent.
        activity.click(R.id.cbTerms)
        activity.click(R.id.registerBtn)
        waitUntil { activity.destination() == R.id.verifyUserFragment }
        // Looked up by phone; the !! fails the test if the server stored no such user.
        val user = StubServer.state.users.find("0502000001")!!
        assertEquals("huda@example.com", user.email)
        assertFalse(user.verified)
        assertTrue(user.otp != null)
        // The code screen names the phone the code was sent to.
        assertTrue(activity.findViewById<TextView>(R.id.tvSubTitle).text.contains("0502000001"))
        assertFalse(session.isLogin)
    }

    @Test
    fun badFieldsAndUntickedTermsSendNothing() {
        val activity = openRegister()
        // Counted before both attempts, to prove neither added a user.
        val before = StubServer.state.users.users.size
        // Every field except the phone breaks a rule: empty name, malformed email, short password
        // and a confirmation that differs.
        activity.fill("", "0502000002", "not-an-email", "123", "124")
        activity.click(R.id.registerBtn)
        assertTrue(activity.shown(R.id.tvErrorFName))
        // A well-formed phone shows no error.
        assertFalse(activity.shown(R.id.tvErrorPhone))
        assertTrue(activity.shown(R.id.tvErrorMail))
        assertTrue(activity.shown(R.id.tvErrorPass))
        assertTrue(activity.shown(R.id.tvErrorConfirmPass))
        // All fields are valid now but the terms are still unticked, so the result is only the
        // terms toast.
        activity.fill("Huda", "0502000002", "huda2@example.com", "secret1", "secret1")
        activity.click(R.id.registerBtn)
        waitUntil { lastToast() == activity.getString(R.string.accept_terms) }
        assertEquals(before, StubServer.state.users.users.size)
        assertEquals(R.id.registerFragment, activity.destination())
    }

    @Test
    fun theServersFieldErrorIsShownOnItsField() {
        // An existing verified user with this phone makes the server refuse the new account.
        StubServer.state.users.create("Ali", "0502000003", "ali@example.com", "secret1", verified = true)
        val activity = openRegister()
        activity.fill("Ali", "0502000003", "ali2@example.com", "secret1", "secret1")
        activity.click(R.id.cbTerms)
        activity.click(R.id.registerBtn)
        // The server's message is checked on the phone's error view, not in a toast.
        waitUntil { activity.findViewById<TextView>(R.id.tvErrorPhone).text == "The phone is already registered" }
        assertTrue(activity.shown(R.id.tvErrorPhone))
        assertEquals(R.id.registerFragment, activity.destination())
    }

    @Test
    fun termsLinkShowsTheTermsPageAndLoginLeadsToLogin() {
        val activity = openRegister()
        activity.click(R.id.tvTerms)
        waitUntil { activity.destination() == R.id.termsFragment }
        val web = activity.findViewById<WebView>(R.id.webTerms)
        // Waits until the terms screen has passed HTML to the WebView through loadDataWithBaseURL.
        waitUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
        // The loaded HTML must include this sentence from the terms.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Orders are confirmed once paid."))
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.destination() == R.id.registerFragment }
        // The register screen's login button leads to the login screen.
        activity.click(R.id.loginBtn)
        waitUntil { activity.destination() == R.id.loginFragment }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}
