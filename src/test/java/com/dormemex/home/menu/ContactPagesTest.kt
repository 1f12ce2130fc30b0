/*
 * Covers two menu pages under Robolectric: FAQ rows that expand, and the Contact Us activity with
 * its contact links and message form. Both tests sign a user in, open the home activity's menu and
 * tap a row by its label. Contact Us is a separate activity: the intent the menu fires is captured
 * and used to build that activity by hand. Assertions check what is shown, the intents fired by
 * taps and the messages stored on the stub server.
 */
package com.dormemex.home.menu

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.TestServer
import com.dormemex.home.R
import com.dormemex.home.menu.contact_us.ContactUsActivity
import com.dormemex.prepareDevice
import com.dormemex.runFor
import com.dormemex.stubserver.StubServer
import com.dormemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactPagesTest {
    @Before
    fun device() = prepareDevice()

    @Test
    fun faqRowsExpand() {
        signedInUser()
        val home = openHome()
        home.openMenu()
        home.findViewById<RecyclerView>(R.id.rvMenu).clickRow(home.getString(R.string.faqs))
        home.waitFor(R.id.faqsFragment)
        val list = home.findViewById<RecyclerView>(R.id.rvQuestions)
        // One row per FAQ entry on the stub server, each entry a question-answer pair whose second
        // part is the answer.
        waitUntil { list.childCount == StubServer.state.menu.faqs.size }
        val row = list.getChildAt(0)
        val answer = StubServer.state.menu.faqs[0].second
        // Answers start hidden; tapping the row's tvShow reveals the answer inside the same row.
        assertTrue(answer !in com.dormemex.shownTexts(row))
        row.findViewById<View>(R.id.tvShow).performClick()
        waitUntil { answer in com.dormemex.shownTexts(row) }
    }

    @Test
    fun contactUsShowsContactsOpensThemAndSendsTheForm() {
        signedInUser()
        val home = openHome()
        home.openMenu()
        home.findViewById<RecyclerView>(R.id.rvMenu).clickRow(home.getString(R.string.contact_us))
        // Robolectric records started activities instead of launching them, so the test builds
        // ContactUsActivity from the intent the menu sent.
        val started = shadowOf(home).nextStartedActivity
        val contact = Robolectric.buildActivity(ContactUsActivity::class.java, started).setup().get()
        val phone = contact.findViewById<TextView>(R.id.tvPhone2)
        // The phone number is filled in once the contact details load, so the other checks wait
        // for it.
        waitUntil { phone.text.toString() == "+966500000000" }
        assertEquals("Sara Ali", contact.findViewById<EditText>(R.id.etFName).text.toString())
        // ivSnap is GONE once the details load.
        assertEquals(View.GONE, contact.findViewById<View>(R.id.ivSnap).visibility)
        phone.performClick()
        // Tapping the phone starts a tel: intent, the mail row a mailto: intent, and the Facebook
        // icon an ACTION_VIEW of the page URL.
        assertEquals("tel:+966500000000", shadowOf(contact).nextStartedActivity.data.toString())
        contact.findViewById<View>(R.id.mailLay).performClick()
        assertEquals("mailto:support@dormemex.example", shadowOf(contact).nextStartedActivity.data.toString())
        contact.findViewById<View>(R.id.ivFace).performClick()
        val face = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, face.action)
        assertEquals("https://facebook.com/dormemex", face.data.toString())

        val name = contact.findViewById<EditText>(R.id.etFName)
        val email = contact.findViewById<EditText>(R.id.etEmail)
        // The prefilled name and email are kept so they can be restored after the failing attempt.
        val prefilled = name.text.toString() to email.text.toString()
        // A blank name, a malformed email and an empty title and body must each raise their own
        // error, and nothing may reach the server.
        name.setText(" ")
        email.setText("sara@")
        contact.findViewById<View>(R.id.sendBtn).performClick()
        // A fixed wait, because the check is that no message is sent.
        runFor(500)
        for (error in listOf(R.id.tvErrorFName, R.id.tvErrorMail, R.id.tvErrorTitle, R.id.tvErrorBody))
            assertEquals(View.VISIBLE, contact.findViewById<View>(error).visibility)
        assertTrue(StubServer.state.menu.contactMessages.isEmpty())

        name.setText(prefilled.first)
        email.setText(prefilled.second)
        contact.findViewById<EditText>(R.id.etTitle).setText("Late order")
        contact.findViewById<EditText>(R.id.etBody).setText("Where is order 5?")
        contact.findViewById<View>(R.id.sendBtn).performClick()
        // A valid form closes the activity once it is sent, which is when the stored message and
        // the success toast are checked.
        waitUntil { contact.isFinishing }
        assertEquals("Late order", StubServer.state.menu.contactMessages.single().subject)
        assertEquals(contact.getString(R.string.msg_sent_success), lastToast())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}
