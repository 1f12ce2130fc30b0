/*
 * Checks the home menu's entries under Robolectric: where each entry leads, how visitors are
 * stopped, the address book, the currency sheet and ending a session. Tests seed the stub server
 * and the stored session, open the home activity and its menu, and tap rows by label in the
 * rvHoriz or rvMenu list. Entries that open their own activity are checked through the intent
 * Robolectric records. Other entries are checked by the navigation destination they reach. Results
 * are checked on both sides: the stored session and the server's state.
 */
package com.dormemex.home.menu

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.TestServer
import com.dormemex.addressfeature.AddressActivity
import com.dormemex.home.R
import com.dormemex.home.menu.contact_us.ContactUsActivity
import com.dormemex.home.menu.currency.BottomSheetCurrency
import com.dormemex.home.HomeActivity
import com.dormemex.prepareDevice
import com.dormemex.runFor
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.shownTexts
import com.dormemex.stubserver.Address
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.sitePages
import com.dormemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    @Before
    fun device() = prepareDevice()

    @Test
    fun eachEntryOpensItsScreen() {
        signedInUser()
        val home = openHome()
        home.openMenu()
        // For each entry: tap it, wait for the destination and, for site pages, check the page
        // argument and wait for the title given by sitePages for that slug. Then go back and wait
        // for the menu, so the next call starts from it. getValue throws if the slug is absent
        // from sitePages.
        fun opens(list: Int, label: Int, destination: Int, page: String? = null, slug: String? = null) {
            home.findViewById<RecyclerView>(list).clickRow(home.getString(label))
            home.waitFor(destination)
            page?.let { assertEquals(it, home.shownFragment.requireArguments().getString("page")) }
            slug?.let {
                val title = home.shownFragment.requireView().findViewById<TextView>(R.id.tvTitle)
                waitUntil { title.text.toString() == sitePages.getValue(it).first }
            }
            home.onBackPressedDispatcher.onBackPressed()
            home.waitFor(R.id.menuFragment)
        }
        opens(R.id.rvHoriz, R.string.personal_data, R.id.profileFragment)
        opens(R.id.rvHoriz, R.string.balance, R.id.WalletFragment)
        opens(R.id.rvHoriz, R.string.favourites, R.id.favouritesFragment)
        opens(R.id.rvHoriz, R.string.animals, R.id.animalsFragment)
        opens(R.id.rvMenu, R.string.notifications, R.id.notificationsFragment)
        opens(R.id.rvMenu, R.string.faqs, R.id.faqsFragment)
        opens(R.id.rvMenu, R.string.menu_terms, R.id.pagesFragment, Bundle_Keys.TERMS, "terms-and-conditions")
        opens(R.id.rvMenu, R.string.menu_who_we, R.id.pagesFragment, Bundle_Keys.WHO_WE, "about-us")
        opens(R.id.rvMenu, R.string.menu_policy, R.id.pagesFragment, Bundle_Keys.POLICY, "privacy-policy")
        // Contact Us is checked by the activity it starts, not by a destination.
        home.findViewById<RecyclerView>(R.id.rvMenu).clickRow(home.getString(R.string.contact_us))
        assertEquals(ContactUsActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun visitorsAreSentToLogin() {
        // A guest token alone, with no login flag or stored user, is what makes this session a
        // visitor.
        session.saveToken("guest")
        val home = openHome()
        home.openMenu()
        home.findViewById<RecyclerView>(R.id.rvHoriz).clickRow(home.getString(R.string.personal_data))
        // A visitor tapping Personal data gets a snackbar, and the destination stays on the menu.
        waitUntil { home.findViewById<View>(R.id.snackbar_action) != null }
        assertEquals(R.id.menuFragment, home.nav.currentDestination?.id)
        home.findViewById<RecyclerView>(R.id.rvMenu).clickRow(home.getString(R.string.menu_logout))
        home.findViewById<View>(R.id.bgNotif).performClick()
        // Neither the logout row nor bgNotif moves a visitor off the menu.
        assertEquals(R.id.menuFragment, home.nav.currentDestination?.id)
        // The snackbar's action is what takes the visitor to login.
        home.findViewById<View>(R.id.snackbar_action).performClick()
        home.waitFor(R.id.loginFragment)
        // Reached anyway, the profile of a visitor without a stored user shows the server's refusal.
        home.nav.navigate(R.id.action_global_profileFragment)
        home.waitFor(R.id.profileFragment)
        waitUntil { lastToast() == home.getString(R.string.base_error_unauthorized) }
    }

    @Test
    fun addressesRowOpensTheAddressBookForSignedInUsersOnly() {
        val (user, _) = signedInUser()
        val city = StubServer.state.addresses.cities.first()
        // Two addresses for the user: "Home" is primary and OTP-verified, "Office" is neither. The
        // book must list only Home.
        listOf("Home" to true, "Office" to false).forEach { (name, verified) ->
            StubServer.state.addresses.addresses += Address(StubServer.state.addresses.nextId(), user.id, name, "0551234567",
                "King Fahd Road 12", city, "Olaya", 24.7, 46.6, isPrimary = verified, isOtpVerified = verified)
        }
        val home = openHome()
        home.openMenu()
        home.findViewById<RecyclerView>(R.id.rvMenu).clickRow(home.getString(R.string.addresses))
        val started = shadowOf(home).nextStartedActivity
        assertEquals(AddressActivity::class.java.name, started.component?.className)
        val book = Robolectric.buildActivity(AddressActivity::class.java, started).setup().get()
        val rows = book.findViewById<RecyclerView>(com.dormemex.addressfeature.R.id.rvAddresses)
        waitUntil { rows.adapter?.itemCount == 1 }
        // The list is measured and laid out by hand so it has rows before their texts are read.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        assertTrue("Home" in shownTexts(rows) && "Office" !in shownTexts(rows))
        book.onBackPressedDispatcher.onBackPressed()
        assertTrue(book.isFinishing)

        // The token stays but the login flag is cleared, so a newly opened home treats the user as
        // a visitor: a snackbar and no address activity.
        session.saveLogin(false)
        val visitorHome = openHome()
        visitorHome.openMenu()
        visitorHome.findViewById<RecyclerView>(R.id.rvMenu).clickRow(home.getString(R.string.addresses))
        waitUntil { visitorHome.findViewById<View>(R.id.snackbar_action) != null }
        assertNull(shadowOf(visitorHome).nextStartedActivity)
    }

    @Test
    fun currencyChosenInTheSheetIsSentAndPricesUseIt() {
        val (user, token) = signedInUser()
        // A deposit of 100 gives the wallet a balance to show in the chosen currency.
        StubServer.state.menu.record(user.id, "Welcome credit", 100.0, "deposit", null, null)
        val home = openHome()
        home.openMenu()
        home.findViewById<RecyclerView>(R.id.rvMenu).clickRow(home.getString(R.string.menu_currency))
        // The currency sheet is a child fragment of the shown fragment, and its dialog exists only
        // once it is showing, so the wait checks both.
        waitUntil { home.shownFragment.childFragmentManager.fragments.filterIsInstance<BottomSheetCurrency>().firstOrNull()?.dialog?.isShowing == true }
        val sheet = home.shownFragment.childFragmentManager.fragments.filterIsInstance<BottomSheetCurrency>().first()
        val dialog = sheet.dialog!!
        dialog.findViewById<RecyclerView>(R.id.rvCurrencies).clickRow("$")
        dialog.findViewById<View>(R.id.selectBtn).performClick()
        // Selection must reach both sides: currency id 2 on the server session and USD in the
        // local session.
        waitUntil { StubServer.state.sessions[token]?.currencyId == 2 && session.currency.code == "USD" }
        home.findViewById<RecyclerView>(R.id.rvHoriz).clickRow(home.getString(R.string.balance))
        home.waitFor(R.id.WalletFragment)
        val balance = home.findViewById<View>(R.id.orderLayBalance).findViewById<android.widget.TextView>(R.id.tvWallet)
        // The wallet's balance text must show the amount in the new currency with its "$" sign.
        waitUntil { balance.text.contains("27") && balance.text.contains("$") }
        // The user the answer brings replaces the stored one whole.
        assertEquals(user.name to user.email, session.loadUser()!!.let { it.name to it.email })
    }

    @Test
    fun aRebuiltScreenClosesTheCurrencySheet() {
        signedInUser()
        // The controller is kept so the activity can be recreated later in this test.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        runFor(2_100)
        val home = controller.get()
        home.openMenu()
        home.findViewById<RecyclerView>(R.id.rvMenu).clickRow(home.getString(R.string.menu_currency))
        waitUntil { home.shownFragment.childFragmentManager.fragments.filterIsInstance<BottomSheetCurrency>().firstOrNull()?.dialog?.isShowing == true }
        val rebuilt = controller.recreate().get()
        runFor(500)
        // After recreation, no currency sheet is left in the new screen's shown fragment.
        assertTrue(rebuilt.shownFragment.childFragmentManager.fragments.none { it is BottomSheetCurrency })
    }

    @Test
    fun logoutAndAccountDeletionEndTheSession() {
        val (_, token) = signedInUser()
        var home = openHome()
        home.openMenu()
        home.findViewById<RecyclerView>(R.id.rvMenu).clickRow(home.getString(R.string.menu_logout))
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // returns the same start.
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertFalse(token in StubServer.state.sessions)
        val start = shadowOf(home).nextStartedActivity
        assertEquals("com.dormemex.authfeature.AuthActivity", start.component?.className)
        // Logout starts AuthActivity with FLAG_ACTIVITY_CLEAR_TASK set, removes the server session
        // and clears the local token, login flag and user.
        assertTrue(start.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(session.token.isEmpty())
        assertFalse(session.isLogin)
        assertNull(session.loadUser())

        val (user, second) = signedInUser()
        home = openHome()
        home.openMenu()
        home.findViewById<RecyclerView>(R.id.rvMenu).clickRow(home.getString(R.string.menu_delete_account))
        // Account deletion goes through a confirmation dialog, so the confirm button in the latest
        // dialog is tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        // Deletion removes the user and this session from the server, and clears the local token
        // and stored user.
        assertFalse(user in StubServer.state.users.users)
        assertFalse(second in StubServer.state.sessions)
        assertTrue(session.token.isEmpty())
        assertNull(session.loadUser())
    }

    companion object {
        /**
         * Reads TestServer.url once before any test in the class and discards the value, so only
         * the side effects of that read matter here.
         */
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}

