/*
 * Runs HomeActivity's cart and checkout screens against StubServer with a signed-in user. It
 * checks both what the screens show and what the server's state records. Before each test,
 * device() creates a fresh verified user and signs them in on the server. It also gives them a
 * verified primary address and stores the token, login flag and user in the app's preferences.
 * Tests seed the cart directly in server state, launch the activity, and move between screens by
 * tapping views or navigating the controller. After each step they poll with waitUntil until both
 * the destination and the data match.
 */
package com.dormemex.cartfeature

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.TestServer
import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.repository.base.BaseRepositoryImpl
import com.dormemex.home.HomeActivity
import com.dormemex.prepareDevice
import com.dormemex.runFor
import com.dormemex.shownTexts
import com.dormemex.stubserver.Address
import com.dormemex.stubserver.CartLine
import com.dormemex.stubserver.Session
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.cartOf
import com.dormemex.stubserver.signIn
import com.dormemex.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.net.URL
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    /**
     * Getters, so each read returns the current application and StubServer state.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val state get() = StubServer.state
    /**
     * This test's server session, set in device() before any test body runs.
     */
    private lateinit var session: Session
    private var userId = 0
    private var addressId = 0

    @Before
    fun device() {
        prepareDevice()
        // nanoTime in the email keeps each test's user distinct within the shared server state.
        val user = state.users.create("Sara", "0551234567", "sara${System.nanoTime()}@mail.test", "secret1", verified = true)
        userId = user.id
        // Signs in on the server and keeps the session that token names; getValue throws if signIn
        // stored none.
        val token = state.signIn(user)
        session = state.sessions.getValue(token)
        // Takes the next free id and appends a verified primary address, so checkout has exactly
        // one address to offer.
        addressId = state.addresses.nextId()
        state.addresses.addresses += Address(addressId, userId, "Home", "0551234567", "King Fahd Road 12",
            state.addresses.cities.first(), "Olaya", 24.7, 46.6, isPrimary = true, isOtpVerified = true)
        // Writes to the same storage the app reads at start, so HomeActivity starts signed in as
        // this user.
        BaseRepositoryImpl(PreferencesGateway(app)).apply {
            saveToken(token)
            saveLogin(true)
            saveUser(UserModel(id = user.id, name = user.name, phoneNumber = user.phone))
        }
    }

    /** Two cans (minimum 2, 11.50 each) from vendor 1 and one ball (23.00) from vendor 2. */
    private fun seedCart(owner: Session = session) = state.cartOf(owner).lines.apply {
        // Arguments are line id, product id, quantity and an empty list, so the cart comes to 2 ×
        // 11.50 + 23.00 = 46.00.
        add(CartLine(state.carts.nextLineId(), 2, 2, emptyList()))
        add(CartLine(state.carts.nextLineId(), 3, 1, emptyList()))
    }

    private fun launch() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /**
     * Controller of the home nav host; the cast throws if that fragment is missing or of another
     * type.
     */
    private val HomeActivity.nav: NavController
        get() = (supportFragmentManager.findFragmentById(com.dormemex.home.R.id.home_nav_host) as NavHostFragment).navController

    private fun HomeActivity.at(id: Int) = nav.currentDestination?.id == id

    private fun HomeActivity.openCart() {
        waitUntil { at(com.dormemex.home.R.id.homeFragment) }
        runFor(2_100) // the bottom bar ignores taps within 2 s of the last one
        // Setting selectedItemId acts like a tap on the cart item.
        findViewById<BottomNavigationView>(com.dormemex.home.R.id.main_bottom_navigation).selectedItemId = com.dormemex.home.R.id.cartMenu
        waitUntil { at(com.dormemex.home.R.id.cartFragment) }
    }

    /**
     * Number on the cart badge, or 0 when there is no badge or it shows no number.
     */
    private fun HomeActivity.badge() = findViewById<BottomNavigationView>(com.dormemex.home.R.id.main_bottom_navigation)
        .getBadge(com.dormemex.home.R.id.cartMenu)?.takeIf { it.hasNumber() }?.number ?: 0

    /**
     * Texts that shownTexts collects under the content root; checks look for an amount inside
     * them.
     */
    private fun HomeActivity.texts() = shownTexts(findViewById(android.R.id.content))

    private fun HomeActivity.rv(id: Int) = findViewById<RecyclerView>(id)

    /**
     * 0 when the list or its adapter does not exist yet, so waitUntil can poll before the screen
     * appears.
     */
    private fun HomeActivity.count(id: Int) = rv(id)?.adapter?.itemCount ?: 0

    /**
     * Works only for rows that are laid out; the !! fails otherwise.
     */
    private fun HomeActivity.row(id: Int, position: Int): View = rv(id).findViewHolderForAdapterPosition(position)!!.itemView

    private fun HomeActivity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Depth-first list of the root and every descendant with this id, needed because list rows
     * repeat the same ids.
     */
    private fun views(root: View, id: Int): List<View> =
        (if (root.id == id) listOf(root) else emptyList()) +
            if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), id) } else emptyList()

    /** From the cart tab through address, bill, shipping and review to the payment methods. */
    private fun HomeActivity.checkoutToPayment() {
        click(com.dormemex.home.R.id.completeBtn)
        // The address step lists the one address device() added.
        waitUntil { at(R.id.addressFragmentCart) && count(R.id.rvAddresses) == 1 }
        click(R.id.saveAddressBtn)
        // Two bills, matching the cart's two vendors.
        waitUntil { at(R.id.billFragment) && count(R.id.rvBills) == 2 }
        click(R.id.completeBtn)
        // Four shipping radios across the two bills, found by walking the list because each row
        // repeats the id.
        waitUntil { at(R.id.shippingBillFragment) && views(findViewById(R.id.rvBills), R.id.rbShipping).size == 4 }
        val radios = views(findViewById(R.id.rvBills), R.id.rbShipping)
        radios[1].performClick() // vendor 1: Express, 30
        radios[3].performClick() // vendor 2: Pick up, free
        // Complete becomes enabled only once both vendors have a shipping choice.
        waitUntil { findViewById<View>(R.id.completeBtn).isEnabled }
        click(R.id.completeBtn)
        // The review total is 76.00: 46.00 of goods plus 30 for Express plus a free pick-up.
        waitUntil { at(R.id.reviewBillFragment) && texts().any { "76.00" in it } }
        click(R.id.completeBtn)
        // Four payment methods are offered; pay picks one by its position.
        waitUntil { at(R.id.paymentFragment) && count(R.id.rvPaymentMethods) == 4 }
    }

    /** Straight to the payment methods, the cart already holding the delivery address. */
    private fun HomeActivity.goToPayment() {
        // Set directly on the server cart, so the address step can be skipped.
        state.cartOf(session).shippingAddressId = addressId
        waitUntil { at(com.dormemex.home.R.id.homeFragment) }
        // Reaches the bill screen through its deep link, then takes the global action from there
        // to payment.
        nav.navigate(Uri.parse("android-app://example.google.app/bill_fragment"))
        nav.navigate(R.id.action_global_paymentFragment)
        waitUntil { at(R.id.paymentFragment) && count(R.id.rvPaymentMethods) == 4 }
    }

    private fun HomeActivity.pay(position: Int) {
        // Picks a method, waits for complete to become enabled, then taps it.
        row(R.id.rvPaymentMethods, position).performClick()
        waitUntil { findViewById<View>(R.id.completeBtn).isEnabled }
        click(R.id.completeBtn)
    }

    @Test
    fun cartTabChangesQuantitiesItemsAndCoupon() {
        seedCart()
        val activity = launch()
        activity.openCart()
        val items = com.dormemex.home.R.id.rvItems
        // 46.00 is 2 × 11.50 + 23.00.
        waitUntil { activity.count(items) == 2 && activity.texts().any { "46.00" in it } }
        assertEquals(2, activity.badge())
        val cans = state.cartOf(session).lines.first()

        activity.row(items, 0).findViewById<View>(com.dormemex.home.R.id.ivPlus).performClick()
        // One more can gives 3 × 11.50 + 23.00 = 57.50.
        waitUntil { cans.quantity == 3 && activity.count(items) == 2 && activity.texts().any { "57.50" in it } }
        activity.row(items, 0).findViewById<View>(com.dormemex.home.R.id.ivMinus).performClick()
        waitUntil { cans.quantity == 2 && activity.count(items) == 2 && activity.texts().any { "46.00" in it } }

        activity.row(items, 1).findViewById<View>(com.dormemex.home.R.id.ivDelete).performClick()
        // Deleting the ball leaves only the two cans, 23.00.
        waitUntil { state.cartOf(session).lines.size == 1 && activity.texts().any { "23.00" in it } }
        assertEquals(1, activity.count(items))
        // The badge counts lines, not units: before the delete it showed 2 for three items.
        assertEquals(1, activity.badge())

        val coupon = activity.findViewById<TextView>(com.dormemex.home.R.id.etCoupon)
        coupon.text = "NOPE"
        activity.click(com.dormemex.home.R.id.saveCouponBtn)
        // The server's refusal arrives as a toast that names the code.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Coupon NOPE is not valid" }
        coupon.text = "SAVE10"
        activity.click(com.dormemex.home.R.id.saveCouponBtn)
        // SAVE10 on 23.00 leaves 20.70, which is 10% off.
        waitUntil { activity.texts().any { "20.70" in it } }
        activity.click(com.dormemex.home.R.id.ivRemoveCoupon)
        // Removing the coupon clears it on the server, and the discounted total leaves the screen.
        waitUntil { state.cartOf(session).coupon == null && activity.texts().none { "20.70" in it } }

        // findViewById returns the first ivDelete in the tree, which is the only row left.
        activity.click(com.dormemex.home.R.id.ivDelete)
        waitUntil { state.cartOf(session).lines.isEmpty() && activity.findViewById<View>(com.dormemex.home.R.id.emptyCart).visibility == View.VISIBLE }
        waitUntil { activity.badge() == 0 }
    }

    @Test
    fun deliveryStepAddsAnAddressThroughTheAddressScreens() {
        seedCart()
        val activity = launch()
        activity.openCart()
        waitUntil { activity.count(com.dormemex.home.R.id.rvItems) == 2 }
        activity.click(com.dormemex.home.R.id.completeBtn)
        // The list holds one address: the one device() added.
        waitUntil { activity.at(R.id.addressFragmentCart) && activity.count(R.id.rvAddresses) == 1 }
        activity.click(R.id.addAddressBtn)
        waitUntil { activity.at(R.id.addAddressFragment) }
        activity.findViewById<TextView>(R.id.etFName).text = "Work"
        activity.findViewById<TextView>(R.id.etPhone).text = "0557776665"
        activity.findViewById<TextView>(R.id.etDistrict).text = "Malaz"
        activity.findViewById<TextView>(R.id.etAddress).text = "Salah Street 3"
        val city = activity.findViewById<androidx.appcompat.widget.AppCompatAutoCompleteTextView>(R.id.etCity)
        // Waits until the city list has entries before picking from it.
        waitUntil { (city.adapter?.count ?: 0) > 0 }
        // Fires the item-click listener directly for position 1, using a list that holds the same
        // adapter.
        city.onItemClickListener.onItemClick(android.widget.ListView(activity).apply { adapter = city.adapter }, View(activity), 1, 0)
        activity.click(R.id.completeBtn)
        waitUntil { activity.at(R.id.verifyFragment) }
        // The new address is the last one appended to the server state.
        val added = state.addresses.addresses.last()
        assertEquals("Jeddah", added.city.name)
        // The code the server stored for the address is typed in as its verification code.
        activity.findViewById<TextView>(R.id.otp_view).text = added.otp.toString()
        activity.click(R.id.completeBtn)
        // Back on the address list, which now has two entries.
        waitUntil { activity.at(R.id.addressFragmentCart) && activity.count(R.id.rvAddresses) == 2 }
        assertTrue(added.isOtpVerified)
    }

    @Test
    fun completeIsOffWhenAnItemRanOutAndVisitorsMustLogIn() {
        // Product 3 is the ball; its stock is saved here and restored in finally because the
        // catalogue is shared by all tests.
        val ball = state.catalogue.product(3)!!
        val stock = ball.stock
        seedCart()
        ball.stock = 0
        try {
            val activity = launch()
            activity.openCart()
            waitUntil { activity.count(com.dormemex.home.R.id.rvItems) == 2 }
            // Complete stays disabled while any line is out of stock.
            assertFalse(activity.findViewById<View>(com.dormemex.home.R.id.completeBtn).isEnabled)
        } finally {
            ball.stock = stock
        }

        // A guest session built by hand with a unique token and registered in server state.
        val guest = Session("guest-" + System.nanoTime())
        state.sessions[guest.token] = guest
        seedCart(guest)
        // The login flag is off and the guest token is stored, so the next launch runs as a
        // visitor.
        BaseRepositoryImpl(PreferencesGateway(app)).apply { saveLogin(false); saveToken(guest.token) }
        val visitor = launch()
        visitor.openCart()
        waitUntil { visitor.count(com.dormemex.home.R.id.rvItems) == 2 }
        visitor.click(com.dormemex.home.R.id.completeBtn)
        // A visitor is sent to login instead of the address step.
        waitUntil { visitor.at(R.id.loginFragment) }
    }

    @Test
    fun walletCheckoutFromAddressToDone() {
        seedCart()
        // Credits 500 to the user's wallet so it can cover the order.
        state.menu.record(userId, "Top up", 500.0, "deposit", null, null)
        val activity = launch()
        activity.openCart()
        waitUntil { activity.count(com.dormemex.home.R.id.rvItems) == 2 }
        activity.checkoutToPayment()
        // Position 2 pays from the wallet, as the balance check below confirms.
        activity.pay(2)
        waitUntil { activity.at(R.id.doneFragment) }
        val order = state.carts.orders.last()
        assertEquals(userId, order.userId)
        assertEquals(76.0, order.total, 0.001) // 46 + Express 30 + free pick-up
        assertEquals("#${order.id}", activity.findViewById<TextView>(R.id.tvId).text.toString())
        // 500 − 76 = 424 left in the wallet.
        assertEquals(424.0, state.menu.balance(userId), 0.001)
        // Paying empties the server cart.
        assertTrue(state.cartOf(session).lines.isEmpty())
        activity.click(R.id.orderBtn)
        waitUntil { activity.at(R.id.ordersFragment) }
    }

    @Test
    fun bankTransferFormIsCheckedThenSent() {
        seedCart()
        val activity = launch()
        activity.goToPayment()
        activity.pay(1)
        // Bank transfer opens the banks screen with two accounts, and send stays disabled until
        // one is picked.
        waitUntil { activity.at(R.id.banksFragment) && activity.count(R.id.rv_banks) == 2 }
        assertFalse(activity.findViewById<View>(R.id.sendBtn).isEnabled)
        activity.row(R.id.rv_banks, 0).performClick()
        waitUntil { activity.findViewById<View>(R.id.sendBtn).isEnabled }

        activity.click(R.id.sendBtn)
        // Gives the form checks 500 ms to run; every field's error must then show and no order may
        // exist.
        runFor(500)
        for (id in listOf(R.id.tvErrorFName, R.id.tvErrorCardNum, R.id.tvErrorAmount, R.id.tvErrorDate, R.id.tvErrorBankName, R.id.tvErrorImg))
            assertEquals(View.VISIBLE, activity.findViewById<View>(id).visibility)
        assertTrue(state.carts.orders.none { it.userId == userId })

        activity.findViewById<TextView>(R.id.et_owner).text = "Sara Ali"
        activity.findViewById<TextView>(R.id.etCardNumb).text = "1234567890"
        activity.findViewById<TextView>(R.id.etAmount).text = "46"
        activity.findViewById<TextView>(R.id.etTransferDate).text = "2026-12-01"
        activity.findViewById<TextView>(R.id.etBank).text = "National Bank"
        // Upload count taken before picking, so the receipt's arrival at the server can be seen.
        val uploads = state.menu.uploads.size
        activity.click(R.id.etImg)
        // The image field starts a picker, and the test answers it with a temporary file's URI.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // A small temporary file with known bytes is enough to send as the receipt.
        val receipt = File.createTempFile("receipt", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(receipt)))
        waitUntil { state.menu.uploads.size == uploads + 1 }
        // The answer has reached the screen once its progress dialog is gone.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvErrorImg).visibility)

        activity.click(R.id.sendBtn)
        waitUntil { activity.at(R.id.doneFragment) }
        val order = state.carts.orders.last()
        assertEquals("bankTransfer", order.paymentMethod)
        // The chosen account and the uploaded image are both recorded in the order's payment data.
        assertEquals("1", order.paymentData["bankAccount"])
        assertTrue(order.paymentData["image"] in state.menu.uploads)
    }

    @Test
    fun onlinePaymentFailsBackThenSucceedsThroughTheCheckoutPage() {
        seedCart()
        val activity = launch()
        activity.goToPayment()
        activity.pay(3)
        waitUntil { activity.at(R.id.webViewFragment) }
        // Online payment creates the order before it is paid, so this order starts out unpaid.
        val first = state.carts.orders.last()
        val web = activity.findViewById<WebView>(R.id.webView)
        val url = shadowOf(web).lastLoadedUrl
        // The WebView loads the server's checkout page for that order.
        assertTrue(url.endsWith("/checkout/${first.checkoutId}"))
        // Fetches the same page over HTTP to find its failure link.
        val page = URL(url).readText()
        val failed = Regex("""href="([^"]*failed[^"]*)"""").find(page)!!.groupValues[1]
        // Gives the failure link to the app's WebViewClient as if the page had gone there; the app
        // then returns to payment with a toast.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, URL(URL(url), failed).toString())
        waitUntil { activity.at(R.id.paymentFragment) }
        assertEquals(app.getString(R.string.failed_payment), ShadowToast.getTextOfLatestToast())
        assertFalse(first.paid)

        seedCart()
        activity.pay(3)
        // !== waits for a new order object instead of the failed one.
        waitUntil { activity.at(R.id.webViewFragment) && state.carts.orders.last() !== first }
        val second = state.carts.orders.last()
        val url2 = shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // Resolves the success link against the page URL; fetching it is what the asserts below
        // show marks the order paid.
        val success = URL(URL(url2), Regex("""href="([^"]*success[^"]*)"""").find(URL(url2).readText())!!.groupValues[1]).toString()
        assertTrue(URL(success).readText().contains("Payment done"))
        assertTrue(second.paid)
        val web2 = activity.findViewById<WebView>(R.id.webView)
        // Only then is the app told about the success URL, and it must show the done screen.
        shadowOf(web2).webViewClient.shouldOverrideUrlLoading(web2, success)
        waitUntil { activity.at(R.id.doneFragment) }
        // No order for this user may use any method other than online.
        assertNull(state.carts.orders.firstOrNull { it.userId == userId && it.paymentMethod != "online" })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}
