/*
 * Walks the forgot-password path that starts from the login screen. An unknown phone is refused,
 * and a known one receives a reset code. A wrong code is rejected, the resend replaces the code,
 * and the new password signs the user in and opens home. The test reads each code directly from
 * the user record in StubServer's state. At the end it checks that this record, the app's login
 * flag and the server session all agree.
 */
package com.dormemex.authfeature

import com.dormemex.TestServer
import com.dormemex.prepareDevice
import com.dormemex.runFor
import com.dormemex.stubserver.StubServer
import com.dormemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @Before
    fun device() = prepareDevice()

    @Test
    fun codeByPhoneThenNewPasswordThenHome() {
        val user = StubServer.state.users.create("Reem", "0503000001", "reem@example.com", "oldpass1", verified = true)
        val activity = openLogin()
        activity.click(R.id.tvForget)
        waitUntil { activity.destination() == R.id.forgetFragment }
        activity.type(R.id.etMailOrPhone, "0503000009")
        activity.click(R.id.completeBtn)
        // An unknown number keeps the user on this screen and shows the server's message as a
        // toast.
        waitUntil { lastToast() == "No account with 0503000009" }
        activity.type(R.id.etMailOrPhone, user.phone)
        activity.click(R.id.completeBtn)
        waitUntil { activity.destination() == R.id.verifyCodeFragment }

        val code = user.resetCode!!
        // Types a code that cannot match: 2222 if the real code is 1111, otherwise 1111.
        activity.type(R.id.otp_view, if (code == "1111") "2222" else "1111")
        activity.click(R.id.completeBtn)
        waitUntil { lastToast() == "The code is not correct" }
        // Resend shows once the 60 s timer has run out; it replaces the code.
        runFor(61_000)
        activity.click(R.id.tvResend)
        // Polls the shared user record until the resend has stored a different code.
        waitUntil { user.resetCode != code }
        activity.type(R.id.otp_view, user.resetCode!!)
        activity.click(R.id.completeBtn)
        waitUntil { activity.destination() == R.id.resetPassFragment }

        activity.type(R.id.etPass, "newpass1")
        activity.type(R.id.etConfPass, "newpass1")
        activity.click(R.id.completeBtn)
        waitUntil { activity.isFinishing }
        assertEquals(HOME, activity.startedActivity())
        assertEquals("newpass1", user.password)
        // The reset code is cleared once it has been used.
        assertNull(user.resetCode)
        assertTrue(session.isLogin)
        // The stored token must name a server session owned by this user.
        assertEquals(user.id, StubServer.state.sessions[session.token]?.userId)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}
