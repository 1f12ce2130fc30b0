/*
 * Covers the reservation details screen under Robolectric: complaints, cancelling with and without
 * reasons, rating a completed reservation's clinic, and what recreating the activity does to its
 * sheets. Reservations go straight into StubServer.state.clinics, and the screen is reached by
 * deep link. Every sheet is found by its fragment tag through sheet(). openReservation builds the
 * activity through an ActivityController, so rebuildWith can recreate it and fetch the new
 * instance.
 */
package com.dormemex.cartfeature.orders

import android.net.Uri
import android.widget.EditText
import android.widget.RatingBar
import com.dormemex.home.menu.lastToast
import com.dormemex.reservationfeature.openLink
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import com.dormemex.TestServer
import com.dormemex.home.HomeActivity
import com.dormemex.home.R
import com.dormemex.prepareDevice
import com.dormemex.reservationfeature.click
import com.dormemex.reservationfeature.launchHome
import com.dormemex.reservationfeature.signInClinicUser
import com.dormemex.runFor
import com.dormemex.shownTexts
import com.dormemex.stubserver.Animal
import com.dormemex.stubserver.Reservation
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.User
import com.dormemex.waitUntil
import java.time.LocalDate
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ReservationDetailsTest {
    @Before
    fun device() = prepareDevice()

    private fun HomeActivity.sheet(tag: String): android.app.Dialog {
        // Waits until a DialogFragment with the tag exists and its dialog is showing, then returns
        // that dialog. The plain cast after the wait holds because the wait already confirmed the
        // type.
        waitUntil { (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
    }

    @Test
    fun complainThenCancelAReservation() {
        val user = signInClinicUser()
        val store = StubServer.state.clinics
        val animal = Animal(store.animals.size + 1, user.id, "Bella", "Cat", "P-1", emptyList()).also { store.animals += it }
        // A pending reservation 30 days ahead, 9:00 to 10:00, for clinic 1 with services 1 and 2,
        // carrying the text "Checkup".
        val reservation = Reservation(store.reservations.size + 1, user.id, 1, listOf(1, 2), animal.id, LocalDate.now().plusDays(30), LocalTime.of(9, 0),
            LocalTime.of(10, 0), true, null, "Checkup", status = "pending")
        store.reservations += reservation
        val activity = launchHome()
        // Navigates through the NavController of the home nav host directly.
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController
        // The orders tab is opened first, so the details screen sits on top of it in the back
        // stack.
        for (link in listOf("ordersFragment", "reservationDetails/${reservation.id}"))
            nav.navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse("android-app://example.google.app/$link")).build())
        // Waits for the clinic name, the reservation's text and a service name together, so the
        // details have loaded before any button is used.
        waitUntil { shownTexts(activity.findViewById(R.id.home_nav_host)).containsAll(listOf("Al Noor Vet", "Checkup", "Vaccination")) }

        // An empty complaint isn't sent; a written one goes to the reservation.
        activity.click(R.id.reportBtn)
        val report = activity.sheet("report")
        val complaints = StubServer.state.orders.complaints
        val before = complaints.size
        report.findViewById<android.view.View>(R.id.sendBtn).performClick()
        runFor(500)
        assertEquals(before, complaints.size)
        report.findViewById<EditText>(R.id.etComment).setText("The vet was late")
        report.findViewById<android.view.View>(R.id.sendBtn).performClick()
        waitUntil { complaints.size == before + 1 }
        // Unlike an order complaint, this one is linked through reservationId.
        assertEquals(reservation.id, complaints.last().reservationId)

        // With no reasons to pick, the sheet cancels nothing.
        val reasons = StubServer.state.clinics.reasons.toList()
        StubServer.state.clinics.reasons.clear()
        activity.click(R.id.cancelBtn)
        val empty = activity.sheet("cancel")
        empty.findViewById<android.view.View>(R.id.sendBtn).performClick()
        runFor(500)
        // With no reason to pick, sending left the reservation pending.
        assertEquals("pending", reservation.status)
        // tvSkip is tapped before the reasons are restored, so the next cancelBtn tap opens a
        // sheet that loads them again.
        empty.findViewById<android.view.View>(R.id.tvSkip).performClick()
        runFor(300)
        StubServer.state.clinics.reasons += reasons

        activity.click(R.id.cancelBtn)
        // Send is tapped without touching a reason, yet the stored reason is expected to be "1".
        activity.sheet("cancel").findViewById<android.view.View>(R.id.sendBtn).performClick()
        waitUntil { reservation.status == "canceled" }
        assertEquals("1", reservation.cancelingReason)
        // Once cancelled, the screen no longer has a report button at all, so findViewById returns
        // null.
        waitUntil { activity.findViewById<android.view.View>(R.id.reportBtn) == null }
    }

    /** The system rebuilds the screen while the sheet [tag] is shown: the sheet comes back closed. */
    private fun ActivityController<HomeActivity>.rebuildWith(tag: String): HomeActivity {
        get().sheet(tag)
        recreate()
        runFor(500)
        assertNull(get().supportFragmentManager.findFragmentByTag(tag))
        // After recreate, get() returns the new activity; references to the old instance no longer
        // show the screen.
        return get()
    }

    /** [user]'s one reservation, [status] on [date], opened on its details screen. */
    private fun openReservation(user: User, status: String, date: LocalDate): ActivityController<HomeActivity> {
        // The deep link always opens reservation 1. The reservation stored here is found only if
        // it is the first one in the store, as its id is the store size plus one.
        val store = StubServer.state.clinics
        val animal = Animal(store.animals.size + 1, user.id, "Bella", "Cat", "P-1", emptyList()).also { store.animals += it }
        store.reservations += Reservation(store.reservations.size + 1, user.id, 1, listOf(1), animal.id, date, LocalTime.of(9, 0),
            LocalTime.of(9, 30), true, null, null, status = status)
        // Built through Robolectric's ActivityController rather than launchHome, so callers can
        // recreate the activity.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        controller.get().openLink("reservationDetails/1")
        waitUntil { shownTexts(controller.get().findViewById(R.id.home_nav_host)).contains("Al Noor Vet") }
        return controller
    }

    @Test
    fun aRebuiltScreenClosesItsSheets() {
        // A pending reservation 30 days ahead shows both the report and cancel buttons.
        val controller = openReservation(signInClinicUser(), "pending", LocalDate.now().plusDays(30))
        controller.get().click(R.id.reportBtn)
        controller.rebuildWith("report")
        // Waits on the rebuilt activity, since the one before recreate is gone.
        waitUntil { controller.get().findViewById<android.view.View>(R.id.cancelBtn)?.isShown == true }
        controller.get().click(R.id.cancelBtn)
        controller.rebuildWith("cancel")
    }

    @Test
    fun aCompletedReservationRatesItsClinic() {
        val user = signInClinicUser()
        // Completed three days ago, so the screen offers rateClinicBtn.
        val controller = openReservation(user, "completed", LocalDate.now().minusDays(3))
        controller.get().click(R.id.rateClinicBtn)
        // The rate sheet also comes back closed after a rebuild, so it is opened again on the new
        // activity.
        val activity = controller.rebuildWith("rate")
        waitUntil { activity.findViewById<android.view.View>(R.id.rateClinicBtn)?.isShown == true }

        activity.click(R.id.rateClinicBtn)
        val sheet = activity.sheet("rate")
        sheet.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        sheet.findViewById<EditText>(R.id.etComment).setText("Kind and careful")
        sheet.findViewById<android.view.View>(R.id.rateBtn).performClick()
        val reviews = StubServer.state.catalogue.reviews
        waitUntil { reviews.any { it.userId == user.id } }
        val review = reviews.single { it.userId == user.id }
        // The review targets clinic 1, the reservation's clinic, with the 4 stars and comment
        // entered.
        assertEquals(listOf("clinic", 1, 4.0, "Kind and careful"), listOf(review.target, review.targetId, review.rate, review.comment))
        // Reuses the same order_rated message that order ratings show.
        waitUntil { lastToast() == activity.getString(R.string.order_rated) }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}
