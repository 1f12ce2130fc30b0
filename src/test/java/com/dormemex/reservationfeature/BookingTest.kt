package com.dormemex.reservationfeature

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.TestServer
import com.dormemex.home.R
import com.dormemex.prepareDevice
import com.dormemex.runFor
import com.dormemex.shownTexts
import com.dormemex.stubserver.Animal
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.reservationTotal
import com.dormemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookingTest {
    @Before
    fun device() = prepareDevice()

    private fun texts(activity: com.dormemex.home.HomeActivity) = shownTexts(activity.findViewById(R.id.home_nav_host))

    @Test
    fun bookAClinicFromDetailsToDone() {
        val user = signInClinicUser()
        StubServer.state.clinics.animals += Animal(StubServer.state.clinics.animals.size + 1, user.id, "Bella", "Cat", "P-1", emptyList())
        val activity = launchHome()
        activity.openLink("clinicDetails/1")
        waitUntil { texts(activity).contains("Al Noor Vet") }

        activity.pickService(0)
        activity.click(R.id.orderBtn)
        waitUntil { activity.destination() == R.id.reservationFragment }
        val hours = activity.findViewById<RecyclerView>(R.id.rvHours)
        waitUntil { (hours.adapter?.itemCount ?: 0) > 0 }
        // Past and taken hours don't take a tap; the first free one enables "next".
        val next = activity.findViewById<android.view.View>(R.id.completeBtn)
        for (i in 0 until hours.adapter!!.itemCount) {
            activity.clickRow(R.id.rvHours, i)
            if (next.isEnabled) break
        }
        activity.click(R.id.completeBtn)
        waitUntil { activity.destination() == R.id.selectAnimalFragment }

        activity.findViewById<EditText>(R.id.etDesc).setText("Sneezing since Monday")
        waitUntil { activity.findViewById<EditText>(R.id.etAnimalType).text.toString() == "Bella" }
        activity.click(R.id.completeBtn)
        waitUntil { activity.destination() == R.id.reviewFragment }
        activity.row(R.id.rvBillTotal)
        val reservation = StubServer.state.clinics.reservations.single { it.userId == user.id }
        assertEquals(listOf(1), reservation.serviceIds)
        assertEquals("Sneezing since Monday", reservation.description)
        assertTrue(reservation.inClinic)

        activity.findViewById<EditText>(R.id.etCoupon).setText("WRONG")
        runFor(500)
        activity.click(R.id.saveCouponBtn)
        runFor(1_000)
        assertEquals(null, reservation.coupon)
        activity.findViewById<EditText>(R.id.etCoupon).setText("VET10")
        runFor(500)
        activity.click(R.id.saveCouponBtn)
        waitUntil { reservation.coupon == "VET10" }
        waitUntil { texts(activity).contains("-10.00") }

        // Paid from the wallet: done shows the number and opens the reservation.
        StubServer.state.menu.record(user.id, "Top up", 1000.0, "deposit", null, null)
        activity.click(R.id.paymentBtn)
        waitUntil { activity.destination() == R.id.paymentFragment }
        val wallet = (0..3).first { activity.row(R.id.rvPaymentMethods, it).contains("Wallet") }
        activity.clickRow(R.id.rvPaymentMethods, wallet)
        activity.click(R.id.completeBtn)
        waitUntil { activity.destination() == R.id.doneClinicFragment }
        assertTrue(texts(activity).contains("#${reservation.id}"))
        assertEquals("pending", reservation.status)
        assertEquals(1000.0 - StubServer.state.reservationTotal(reservation), StubServer.state.menu.balance(user.id), 0.01)
        activity.click(R.id.orderBtn)
        waitUntil { activity.destination() == R.id.reservationDetailsFragment }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}
