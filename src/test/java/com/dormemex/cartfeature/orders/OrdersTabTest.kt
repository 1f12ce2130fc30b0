/*
 * Exercises the home screen's orders tab under Robolectric against the in-memory StubServer.state.
 * Each test signs in, seeds orders and reservations straight into the stub state, and then opens
 * the tab with openOrdersTab. From there it pages the lists, re-orders, books again, rates or
 * complains. Each test checks both what the screen shows and what the stub server stored. The tab
 * switch button btnOrderFunds moves from the orders list to the reservations list, and deep links
 * reach the details screens directly.
 */
package com.dormemex.cartfeature.orders

import com.dormemex.TestServer
import com.dormemex.home.R
import com.dormemex.prepareDevice
import com.dormemex.reservationfeature.click
import com.dormemex.reservationfeature.clickRow
import com.dormemex.reservationfeature.destination
import com.dormemex.reservationfeature.launchHome
import com.dormemex.reservationfeature.row
import com.dormemex.reservationfeature.signInClinicUser
import com.dormemex.runFor
import com.dormemex.shownTexts
import com.dormemex.home.HomeActivity
import com.dormemex.home.navController
import com.dormemex.home.scrollToEnd
import com.dormemex.reservationfeature.openLink
import com.dormemex.stubserver.Address
import com.dormemex.stubserver.Animal
import com.dormemex.stubserver.Order
import com.dormemex.stubserver.orderJson
import com.dormemex.stubserver.Reservation
import com.dormemex.stubserver.StoredOrder
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.User
import com.dormemex.waitUntil
import java.time.LocalDate
import java.time.LocalTime
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import com.dormemex.home.menu.lastToast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrdersTabTest {
    /**
     * Runs before each test, ahead of any sign-in or seeding done in the test body.
     */
    @Before
    fun device() = prepareDevice()

    /**
     * Adds one new animal per call, then the given numbers of reservations and orders for that
     * user. Ids are the list size plus one at the moment of each append, so with 12 orders stored
     * the next seeded order gets id 13.
     */
    private fun seed(user: User, orders: Int, reservations: Int) {
        val store = StubServer.state.clinics
        val animal = Animal(store.animals.size + 1, user.id, "Bella", "Cat", "P-1", emptyList()).also { store.animals += it }
        repeat(reservations) {
            // Every reservation is for clinic 1 with services 1 and 2, from 9:00 to 9:30, on the
            // day 30 plus its index ahead. Twelve reservations therefore fall 30 to 41 days from
            // today, all in the future and all on different days.
            store.reservations += Reservation(store.reservations.size + 1, user.id, 1, listOf(1, 2), animal.id,
                LocalDate.now().plusDays(30L + it), LocalTime.of(9, 0), LocalTime.of(9, 30), true, null, null, status = "pending")
        }
        repeat(orders) {
            // The id is read before the append in each repetition, so seeded orders get
            // consecutive ids. Each record shows "Waiting" at 115.0 with no items.
            val id = StubServer.state.orders.orders.size + 1
            StubServer.state.orders.orders += StoredOrder(user.id, mutableMapOf("id" to id, "status" to "pending",
                "textStatus" to "Waiting", "orderColor" to "#F5A623", "totalPrice" to 115.0, "items" to emptyList<Any>()))
        }
    }

    /** The app started, with the bottom bar's orders tab open. */
    private fun openOrdersTab(): HomeActivity {
        val activity = launchHome()
        // Lets 2.1 seconds of simulated time pass before the tab tap, as HomeFeedTest does before
        // bottom-bar taps whose effect it checks.
        runFor(2_100)
        activity.click(R.id.ordersMenu)
        waitUntil { activity.destination() == R.id.ordersFragment }
        return activity
    }

    /** A downward scroll from the top to the end of the screen, which asks the next page. */
    private fun HomeActivity.scrollFromTopToEnd() {
        // Resetting to the top first makes scrollToEnd a real downward move even when the view
        // already sits at its end.
        findViewById<NestedScrollView>(R.id.nestedView).scrollTo(0, 0)
        scrollToEnd()
    }

    /** Page 1 shows 10 rows, the end of the screen brings page 2 (the last), and the end again asks no more (rows added since would show). */
    private fun HomeActivity.pages(id: Int, addMore: () -> Unit) {
        val list = findViewById<RecyclerView>(id)
        // With 12 seeded rows, page 1 holds 10 and page 2 the remaining 2. addMore then stores 10
        // more on the server, which would make 22 rows if another page were asked.
        waitUntil { list.adapter?.itemCount == 10 }
        scrollFromTopToEnd()
        waitUntil { list.adapter?.itemCount == 12 }
        addMore()
        scrollToEnd()
        // Gives a wrongly asked page one simulated second to arrive before the count is checked.
        runFor(1_000)
        assertEquals(12, list.adapter?.itemCount)
    }

    private fun HomeActivity.bookingAgain() {
        // The seeded reservations are for clinic 1 with services 1 and 2, which the navigation
        // arguments must carry as "1" and "[1,2]".
        waitUntil { destination() == R.id.reservationFragment }
        val args = navController.currentBackStackEntry!!.arguments!!
        assertEquals("1", args.getString("clinicId"))
        assertEquals("[1,2]", args.getString("servicesId"))
        val hours = findViewById<RecyclerView>(R.id.rvHours)
        // A non-empty hours list shows that the booking screen loaded slots for those arguments.
        waitUntil { (hours.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun ordersAndReservationsTabsOpenTheirDetails() {
        val user = signInClinicUser()
        // Twelve of each give each list a full page of 10 and a second page of 2.
        seed(user, orders = 12, reservations = 12)
        val activity = openOrdersTab()
        // The row's text is the failure message, so a failed check prints what the row showed.
        assertTrue(activity.row(R.id.rvOrders).toString(), activity.row(R.id.rvOrders).contains("Waiting"))
        activity.pages(R.id.rvOrders) { seed(user, orders = 10, reservations = 0) }
        activity.click(R.id.btnOrderFunds)
        // btnOrderFunds switches the tab to the reservations list, which then pages the same way.
        activity.pages(R.id.rvReservations) { seed(user, orders = 0, reservations = 10) }
        val reservation = activity.row(R.id.rvReservations)
        assertTrue(reservation.toString(), reservation.contains("Pending"))
        // The first reservation row opens its details, which must show the clinic name.
        activity.clickRow(R.id.rvReservations)
        waitUntil { activity.destination() == R.id.reservationDetailsFragment }
        waitUntil { shownTexts(activity.findViewById(R.id.home_nav_host)).contains("Al Noor Vet") }
    }

    @Test
    fun reOrderFromTheListAndRateAndReOrderFromDetails() {
        val user = signInClinicUser()
        val state = StubServer.state
        // A saved address for the order, using the next address id and the first known city.
        val address = Address(state.addresses.nextId(), user.id, "Home", "0551234567", "King Fahd Road 12", state.addresses.cities.first(), null, null, null, true)
        val item = mapOf("id" to 1, "product" to mapOf("id" to 2, "name" to "Wet food can"), "quantity" to 2, "finalPrice" to 10.0)
        // The delivered order holds one item of product 2, two at 10.0, giving 20.0. The pair list
        // 2 to 2 matches the product/quantity pairs the cart must hold after a re-order.
        val order = Order(1, user.id, listOf(item), emptyList(), 20.0, 2, address, null, "cashOnDelivery", emptyMap(), null, null, listOf(2 to 2), status = "delivered")
        state.carts.orders += order
        // The same order is stored twice: as an Order in the carts state and as a mutable JSON
        // record that the orders list serves.
        state.orders.orders += StoredOrder(user.id, state.orderJson(order).toMutableMap())
        val activity = openOrdersTab()
        activity.row(R.id.rvOrders)
        // Position 0 is the only order; the tap goes to its tvReOrder button rather than to the
        // row.
        activity.findViewById<RecyclerView>(R.id.rvOrders).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvReOrder).performClick()
        waitUntil { activity.destination() == R.id.cartFragment }
        waitUntil { "Wet food can" in shownTexts(activity.findViewById(R.id.home_nav_host)) }
        // The cart is keyed by "u" plus the user id; the !! fails the test if the re-order made no
        // cart.
        val lines = state.carts.carts["u${user.id}"]!!.lines
        assertEquals(listOf(2 to 2), lines.map { it.productId to it.quantity })

        activity.openLink("orderDetailsFragment/1")
        waitUntil { shownTexts(activity.findViewById(R.id.home_nav_host)).contains("#1") }
        // A received order rates each of its products.
        activity.row(R.id.rvRateItems)
        // The delivered order offers a rating per item; this rates its only product.
        activity.findViewById<RecyclerView>(R.id.rvRateItems).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvRate).performClick()
        waitUntil { (activity.supportFragmentManager.findFragmentByTag("rate") as? DialogFragment)?.dialog?.isShowing == true }
        val sheet = (activity.supportFragmentManager.findFragmentByTag("rate") as DialogFragment).dialog!!
        sheet.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        sheet.findViewById<View>(R.id.rateBtn).performClick()
        val reviews = state.catalogue.reviews
        waitUntil { reviews.any { it.userId == user.id } }
        // The review targets product 2 with 5 stars and a null comment, since nothing was typed.
        assertEquals(listOf("product", 2, 5.0, null), reviews.single { it.userId == user.id }.let { listOf(it.target, it.targetId, it.rate, it.comment) })
        waitUntil { lastToast() == activity.getString(R.string.order_rated) }

        activity.click(R.id.reOrderBtn)
        waitUntil { activity.destination() == R.id.cartFragment }
        // The second re-order of two more of product 2 leaves one line of quantity 4 (2 + 2), not
        // two lines.
        waitUntil { lines.single().quantity == 4 }
    }

    @Test
    fun bookAgainFromTheReservationsTabAndFromDetails() {
        // A single reservation, so the reservations list has one row and no second page.
        seed(signInClinicUser(), orders = 0, reservations = 1)
        val activity = openOrdersTab()
        // The orders tab's own (empty) answer first, or it would empty the tab switched to.
        waitUntil { activity.findViewById<View>(R.id.emptyLayout).isShown }
        activity.click(R.id.btnOrderFunds)
        activity.row(R.id.rvReservations)
        // tvReserve on the only reservation row starts a new booking from it.
        activity.findViewById<RecyclerView>(R.id.rvReservations).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvReserve).performClick()
        activity.bookingAgain()

        activity.openLink("reservationDetails/1")
        waitUntil { shownTexts(activity.findViewById(R.id.home_nav_host)).contains("Al Noor Vet") }
        // The details screen's reOrderBtn must lead to the same booking screen with the same
        // arguments.
        activity.click(R.id.reOrderBtn)
        activity.bookingAgain()
    }

    @Test
    fun aFailedPageIsAskedAgainByTheNextScroll() {
        // Twelve orders, so page 1 shows 10 and page 2 is still to be asked.
        seed(signInClinicUser(), orders = 12, reservations = 0)
        val activity = openOrdersTab()
        val list = activity.findViewById<RecyclerView>(R.id.rvOrders)
        waitUntil { list.adapter?.itemCount == 10 }
        val orders = StubServer.state.orders.orders
        // Each stored record's totalPrice becomes a string, which the test expects to make the
        // page 2 answer fail. Page 1 is already shown, so only page 2 is affected.
        orders.forEach { it.record["totalPrice"] = "unpriced" }
        activity.scrollFromTopToEnd()
        runFor(1_000)
        // The failed page added nothing, so the list still holds page 1 only.
        assertEquals(10, list.adapter?.itemCount)
        orders.forEach { it.record["totalPrice"] = 115.0 }
        // With the prices restored, the next scroll must ask page 2 again and bring the list to
        // 12.
        activity.scrollFromTopToEnd()
        waitUntil { list.adapter?.itemCount == 12 }
    }

    @Test
    fun orderDetailsTakesOnlyAWrittenComplaint() {
        seed(signInClinicUser(), orders = 1, reservations = 0)
        // The id of the only seeded order, which the details screen shows as "#" plus the id.
        val id = StubServer.state.orders.orders.last().record["id"]
        val activity = openOrdersTab()
        activity.clickRow(R.id.rvOrders)
        waitUntil { activity.destination() == R.id.orderDetailsFragment }
        waitUntil { shownTexts(activity.findViewById(R.id.home_nav_host)).contains("#$id") }

        activity.click(R.id.reportBtn)
        waitUntil { (activity.supportFragmentManager.findFragmentByTag("report") as? DialogFragment)?.dialog?.isShowing == true }
        val sheet = (activity.supportFragmentManager.findFragmentByTag("report") as DialogFragment).dialog!!
        val complaints = StubServer.state.orders.complaints
        // Counts are compared to this starting size, so complaints stored earlier do not affect
        // the checks.
        val before = complaints.size
        // Send with an empty comment; the half second that follows gives any request time to land
        // before the count is checked.
        sheet.findViewById<View>(R.id.sendBtn).performClick()
        runFor(500)
        assertEquals(before, complaints.size)
        sheet.findViewById<EditText>(R.id.etComment).setText("Box arrived open")
        sheet.findViewById<View>(R.id.sendBtn).performClick()
        waitUntil { complaints.size == before + 1 }
        // The complaint is linked to the order by orderId and keeps the typed text.
        assertEquals(id, complaints.last().orderId)
        assertEquals("Box arrived open", complaints.last().text)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Reads TestServer.url once before any test of the class; the value itself is not
            // kept.
            TestServer.url
        }
    }
}
