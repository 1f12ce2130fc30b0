/*
 * Robolectric tests of the two profile screens reached from the side menu: editing personal data
 * with a new picture, and changing the password. Each test seeds a user with signedInUser, opens
 * the profile through openProfile and fills the form. It then checks both what shows on screen and
 * what the stub server's user record holds, so each save is traced from tap to server. The
 * companion only reads TestServer.url once, before the tests of the class run.
 */
package com.dormemex.home.menu

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.TestServer
import com.dormemex.home.R
import com.dormemex.prepareDevice
import com.dormemex.runFor
import com.dormemex.stubserver.StubServer
import com.dormemex.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Before
    fun device() = prepareDevice()

    /**
     * Goes to the menu, taps the row showing the personal_data text and waits for the profile
     * destination; apply hands back the activity.
     */
    private fun openProfile() = openHome().apply {
        openMenu()
        findViewById<RecyclerView>(R.id.rvHoriz).clickRow(getString(R.string.personal_data))
        waitFor(R.id.profileFragment)
    }

    @Test
    fun profileIsFilledValidatedAndSavedWithANewPicture() {
        val (user, _) = signedInUser()
        // The name is changed on the server after the session has already stored the old one, so
        // seeing this name in the form shows it was loaded from the server.
        user.name = "Sara Server"
        val home = openProfile()
        val name = home.findViewById<EditText>(R.id.etFName)
        val email = home.findViewById<EditText>(R.id.etEmail)
        waitUntil { name.text.toString() == "Sara Server" }
        assertEquals(user.phone, home.findViewById<EditText>(R.id.etPhone).text.toString())

        home.findViewById<View>(R.id.ivUpload).performClick()
        val picker = shadowOf(home).nextStartedActivityForResult
        val picture = File(home.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The upload has reached the server and its progress dialog is gone, so the picture is in
        // place before the form is saved.
        waitUntil { StubServer.state.menu.uploads.isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing != true }

        val phone = home.findViewById<EditText>(R.id.etPhone)
        // Each value fails its check, with a blank name, a two-digit phone and an email without an
        // at sign, so all three errors show and nothing is sent.
        name.setText(" ")
        phone.setText("12")
        email.setText("not-an-email")
        home.findViewById<View>(R.id.saveBtn).performClick()
        runFor(500)
        for (error in listOf(R.id.tvErrorFName, R.id.tvErrorPhone, R.id.tvErrorMail))
            assertEquals(View.VISIBLE, home.findViewById<View>(error).visibility)
        assertEquals(R.id.profileFragment, home.nav.currentDestination?.id)
        assertEquals("Sara Server", user.name)

        phone.setText(user.phone)
        name.setText("Sara New")
        email.setText("sara.new@example.com")
        home.findViewById<View>(R.id.saveBtn).performClick()
        home.waitFor(R.id.menuFragment)
        assertEquals("Sara New", user.name)
        assertEquals("sara.new@example.com", user.email)
        // The user's stored image is the key of the only upload, so the save sent the uploaded
        // picture's key.
        assertEquals(StubServer.state.menu.uploads.keys.single(), StubServer.state.menu.images[user.id])
        assertEquals("sara.new@example.com", session.loadUser()?.email)
        assertEquals(home.getString(R.string.update_profile), lastToast())
    }

    @Test
    fun passwordChangeChecksTheFieldsAndTheCurrentPassword() {
        val (user, _) = signedInUser()
        val home = openProfile()
        home.findViewById<View>(R.id.changeBtn).performClick()
        home.waitFor(R.id.changePassFragment)
        fun change(old: String, new: String, confirm: String) {
            home.findViewById<EditText>(R.id.etOldPass).setText(old)
            home.findViewById<EditText>(R.id.etNewPass).setText(new)
            home.findViewById<EditText>(R.id.etConfirmPass).setText(confirm)
            home.findViewById<View>(R.id.saveBtn).performClick()
        }
        // A missing current password, a short new one and a confirmation that doesn't match it
        // each raise their own error.
        change("", "short", "newpass2")
        runFor(500)
        for (error in listOf(R.id.tvErrorPass, R.id.tvErrorNewPass, R.id.tvErrorConfirmPass))
            assertEquals(View.VISIBLE, home.findViewById<View>(error).visibility)
        assertEquals("secret1", user.password)

        // A valid form with the wrong current password gets past the field checks and is refused
        // with a toast.
        change("wrong11", "newpass1", "newpass1")
        waitUntil { lastToast() == "The current password is wrong" }
        assertEquals("secret1", user.password)

        change("secret1", "newpass1", "newpass1")
        home.waitFor(R.id.profileFragment)
        assertEquals("newpass1", user.password)
        assertEquals(home.getString(R.string.pass_updated_successfully), lastToast())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}
