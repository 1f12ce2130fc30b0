/*
 * Tests Google and Facebook sign-in by answering the app's sign-in request with a built result
 * rather than running the providers' own screens. Each helper taps a button and takes the
 * activity-for-result request the app started from the Robolectric shadow. It then builds the
 * provider's result around a token from StubServer's users.socialToken and hands it back with
 * receiveResult. The tests check where the app goes next. A new account lands on register with its
 * details filled in. An unverified one lands on the code screen. A known verified one goes home
 * signed in.
 */
package com.dormemex.authfeature

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.widget.EditText
import android.widget.TextView
import com.dormemex.TestServer
import com.dormemex.prepareDevice
import com.dormemex.stubserver.StubServer
import com.dormemex.waitUntil
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Google's and Facebook's sign-in activities can't run here: the test plays them, answering the
 * app's real sign-in request with the account's token, which the stand-in server issued for it.
 */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    @Before
    fun device() = prepareDevice()

    /** Taps the Google button and answers the sign-in activity with an account holding [idToken]. */
    private fun AuthActivity.signInWithGoogle(idToken: String, email: String) {
        // click idles the looper, so the sign-in request has been started before it is read back.
        click(R.id.googleBtn)
        // Null if the button started nothing, in which case request.intent below fails the test.
        val request = shadowOf(this).nextStartedActivityForResult
        // The library's own JSON form of an account (its only public factory taking an id token).
        val account = GoogleSignInAccount.zaa(
            """{"id":"g-$email","tokenId":"$idToken","email":"$email","expirationTime":4102444800,
               "obfuscatedIdentifier":"g-$email","grantedScopes":[]}"""
        )
        // The account and a success status travel as extras of the result intent.
        val data = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        // Answers the exact intent the app sent, with RESULT_OK, so the app's result handler runs.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, data)
    }

    /** Taps the Facebook button and answers Facebook's login activity with [token]. */
    private fun AuthActivity.signInWithFacebook(token: String) {
        click(R.id.customFaceBtn)
        val request = shadowOf(this).nextStartedActivityForResult
        // The request and result types are not public, so they are reached by reflection with
        // access forced.
        val requestClass = Class.forName("com.facebook.login.LoginClient\$Request")
        // The parameter types must match a declared constructor exactly, or getDeclaredConstructor
        // throws NoSuchMethodException.
        val fbRequest = requestClass.getDeclaredConstructor(
            LoginBehavior::class.java, Set::class.java, DefaultAudience::class.java,
            String::class.java, String::class.java, String::class.java
        ).apply { isAccessible = true }.newInstance(
            LoginBehavior.NATIVE_WITH_FALLBACK, setOf("email", "public_profile"), DefaultAudience.FRIENDS,
            "rerequest", FacebookSdk.getApplicationId(), "auth-1"
        )
        // Wraps the token StubServer issued as a Facebook AccessToken for this app's Facebook id
        // and the granted permissions.
        val accessToken = AccessToken(
            token, FacebookSdk.getApplicationId(), "fb-1", listOf("email", "public_profile"),
            null, null, AccessTokenSource.WEB_VIEW, null, null, null
        )
        // createTokenResult is static, so invoke is called with null as the receiver.
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", requestClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, fbRequest, accessToken) as Parcelable
        // The built result is placed in the intent that goes back to the app as Facebook's answer.
        val data = Intent().putExtra("com.facebook.LoginFragment:Result", result)
        // Answers the exact intent the app sent, with RESULT_OK, so the app's result handler runs.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, data)
    }

    @Test
    fun newGoogleAccountIsSentToRegisterWithItsDetails() {
        // No app account uses this email, so sign-in must lead to register.
        val token = StubServer.state.users.socialToken("google", "Nada", "nada@example.com")
        val activity = openLogin()
        activity.signInWithGoogle(token, "nada@example.com")
        waitUntil { activity.destination() == R.id.registerFragment }
        assertEquals("nada@example.com", activity.findViewById<EditText>(R.id.etEmail).text.toString())
        assertEquals("Nada", activity.findViewById<EditText>(R.id.etFName).text.toString())
        assertFalse(session.isLogin)
    }

    @Test
    fun unverifiedGoogleAccountIsAskedForTheCode() {
        // Created without verified, so this account has not passed the code check.
        StubServer.state.users.create("Mona", "0504000002", "mona@example.com", "secret1")
        val token = StubServer.state.users.socialToken("google", "Mona", "mona@example.com")
        val activity = openLogin()
        activity.signInWithGoogle(token, "mona@example.com")
        waitUntil { activity.destination() == R.id.verifyUserFragment }
        // The code screen names the account's phone, which the social token itself never carried.
        assertTrue(activity.findViewById<TextView>(R.id.tvSubTitle).text.contains("0504000002"))
        assertFalse(session.isLogin)
    }

    @Test
    fun returningFacebookAccountGoesHomeSignedIn() {
        // A verified user with the same email as the token, so sign-in should go straight home.
        val user = StubServer.state.users.create("Yara", "0504000003", "yara@example.com", "secret1", verified = true)
        val token = StubServer.state.users.socialToken("facebook", "Yara", "yara@example.com")
        val activity = openLogin()
        activity.signInWithFacebook(token)
        waitUntil { activity.isFinishing }
        assertEquals(HOME, activity.startedActivity())
        assertTrue(session.isLogin)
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
