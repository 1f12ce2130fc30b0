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
import com.dormemex.stubserver.Animal
import com.dormemex.stubserver.Reservation
import com.dormemex.stubserver.StoredOrder
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.User
import com.dormemex.waitUntil
import java.time.LocalDate
import java.time.LocalTime
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrdersTabTest {
    @Before
    fun device() = prepareDevice()

    private fun seed(user: User, orders: Int, reservations: Int) {
        val store = StubServer.state.clinics
        val animal = Animal(store.animals.size + 1, user.id, "Bella", "Cat", "P-1", emptyList()).also { store.animals += it }
        repeat(reservations) {
            store.reservations += Reservation(store.reservations.size + 1, user.id, 1, listOf(1), animal.id,
                LocalDate.now().plusDays(30L + it), LocalTime.of(9, 0), LocalTime.of(9, 30), true, null, null, status = "pending")
        }
        repeat(orders) {
            val id = StubServer.state.orders.orders.size + 1
            StubServer.state.orders.orders += StoredOrder(user.id, mutableMapOf("id" to id, "status" to "pending",
                "textStatus" to "Waiting", "orderColor" to "#F5A623", "totalPrice" to 115.0, "items" to emptyList<Any>()))
        }
    }

    @Test
    fun ordersAndReservationsTabsOpenTheirDetails() {
        seed(signInClinicUser(), orders = 1, reservations = 1)
        val activity = launchHome()
        runFor(2_100)
        activity.click(R.id.ordersMenu)
        waitUntil { activity.destination() == R.id.ordersFragment }
        assertTrue(activity.row(R.id.rvOrders).toString(), activity.row(R.id.rvOrders).contains("Waiting"))
        activity.click(R.id.btnOrderFunds)
        val reservation = activity.row(R.id.rvReservations)
        assertTrue(reservation.toString(), reservation.contains("Pending"))
        activity.clickRow(R.id.rvReservations)
        waitUntil { activity.destination() == R.id.reservationDetailsFragment }
        waitUntil { shownTexts(activity.findViewById(R.id.home_nav_host)).contains("Al Noor Vet") }
    }

    @Test
    fun orderDetailsTakesOnlyAWrittenComplaint() {
        seed(signInClinicUser(), orders = 1, reservations = 0)
        val id = StubServer.state.orders.orders.last().record["id"]
        val activity = launchHome()
        runFor(2_100)
        activity.click(R.id.ordersMenu)
        activity.clickRow(R.id.rvOrders)
        waitUntil { activity.destination() == R.id.orderDetailsFragment }
        waitUntil { shownTexts(activity.findViewById(R.id.home_nav_host)).contains("#$id") }

        activity.click(R.id.reportBtn)
        waitUntil { (activity.supportFragmentManager.findFragmentByTag("report") as? DialogFragment)?.dialog?.isShowing == true }
        val sheet = (activity.supportFragmentManager.findFragmentByTag("report") as DialogFragment).dialog!!
        val complaints = StubServer.state.orders.complaints
        val before = complaints.size
        sheet.findViewById<View>(R.id.sendBtn).performClick()
        runFor(500)
        assertEquals(before, complaints.size)
        sheet.findViewById<EditText>(R.id.etComment).setText("Box arrived open")
        sheet.findViewById<View>(R.id.sendBtn).performClick()
        waitUntil { complaints.size == before + 1 }
        assertEquals(id, complaints.last().orderId)
        assertEquals("Box arrived open", complaints.last().text)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}
