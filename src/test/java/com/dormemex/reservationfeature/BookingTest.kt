/*
 * End-to-end Robolectric tests of booking a clinic. Each test opens a clinic's details by deep
 * link, picks its first service, a date and hour, a pet and a description, then reaches the review
 * and pays by wallet, bank transfer or online payment. The private helpers chain in that order,
 * openCalendar then bookUpToThePet, then bellaChosen and payWith, and each waits for its
 * destination before the next step. Clinics, reservations, animals, addresses and balances are set
 * up and checked directly in StubServer.state, so every screen step is matched against what the
 * server now holds.
 */
package com.dormemex.reservationfeature

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.applandeo.materialcalendarview.extensions.CalendarGridView
import com.dormemex.TestServer
import com.dormemex.home.HomeActivity
import com.dormemex.home.R
import com.dormemex.prepareDevice
import com.dormemex.runFor
import com.dormemex.shownTexts
import com.dormemex.stubserver.Address
import com.dormemex.stubserver.Animal
import com.dormemex.stubserver.Clinic
import com.dormemex.stubserver.Reservation
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.reservationTotal
import com.dormemex.waitUntil
import java.io.File
import java.net.URL
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BookingTest {
    @Before
    fun device() = prepareDevice()

    /**
     * Returns every text shown under the nav host, that is on the current screen; the tests use it
     * to see that data has loaded.
     */
    private fun texts(activity: HomeActivity) = shownTexts(activity.findViewById(R.id.home_nav_host))

    /** From clinic [id]'s details (its first service) to its date and hour screen. */
    private fun HomeActivity.openCalendar(id: Int, name: String) {
        openLink("clinicDetails/$id")
        // The clinic's name shows once its details have loaded, so the service list can be opened.
        waitUntil { texts(this).contains(name) }
        pickService(0)
        click(R.id.orderBtn)
        waitUntil { destination() == R.id.reservationFragment }
    }

    /** From clinic [id]'s details (its first service) through the first free hour to the pet screen. */
    private fun HomeActivity.bookUpToThePet(id: Int, name: String) {
        openCalendar(id, name)
        val hours = findViewById<RecyclerView>(R.id.rvHours)
        waitUntil { (hours.adapter?.itemCount ?: 0) > 0 }
        // Past and taken hours don't take a tap; the first free one enables "next".
        val next = findViewById<View>(R.id.completeBtn)
        // Tries the hours in order and stops at the first one that enables next; if none does, the
        // loop just ends.
        for (i in 0 until hours.adapter!!.itemCount) {
            clickRow(R.id.rvHours, i)
            if (next.isEnabled) break
        }
        click(R.id.completeBtn)
        waitUntil { destination() == R.id.selectAnimalFragment }
    }

    /**
     * The chosen pet's name appears in etAnimalType once the pet screen picks it.
     */
    private fun HomeActivity.bellaChosen() = waitUntil { findViewById<EditText>(R.id.etAnimalType).text.toString() == "Bella" }

    private fun HomeActivity.payWith(method: String) {
        click(R.id.paymentBtn)
        waitUntil { destination() == R.id.paymentFragment }
        // Looks through rows 0 to 3 for the one naming the method; row waits for each of them, and
        // first throws if none of the four match.
        clickRow(R.id.rvPaymentMethods, (0..3).first { row(R.id.rvPaymentMethods, it).contains(method) })
        click(R.id.completeBtn)
    }

    private fun signInWithBella() = signInClinicUser().also {
        // Bella gets the next id after the stored animals.
        StubServer.state.clinics.animals += Animal(StubServer.state.clinics.animals.size + 1, it.id, "Bella", "Cat", "P-1", emptyList())
    }

    @Test
    fun bookAClinicFromDetailsToDone() {
        val user = signInWithBella()
        val activity = launchHome()
        activity.bookUpToThePet(1, "Al Noor Vet")
        activity.bellaChosen()
        activity.findViewById<EditText>(R.id.etDesc).setText("Sneezing since Monday")
        activity.click(R.id.completeBtn)
        waitUntil { activity.destination() == R.id.reviewFragment }
        activity.row(R.id.rvBillTotal)
        // By the time the review shows, the server holds the reservation: service 1, the
        // description typed, and in the clinic, with the place left at its default.
        val reservation = StubServer.state.clinics.reservations.single { it.userId == user.id }
        assertEquals(listOf(1), reservation.serviceIds)
        assertEquals("Sneezing since Monday", reservation.description)
        assertTrue(reservation.inClinic)

        activity.findViewById<EditText>(R.id.etCoupon).setText("WRONG")
        // Gives the field 500 ms after the text change before the tap.
        runFor(500)
        activity.click(R.id.saveCouponBtn)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Coupon WRONG is not valid" }
        // The refused coupon is not stored on the reservation.
        assertEquals(null, reservation.coupon)
        activity.findViewById<EditText>(R.id.etCoupon).setText("VET10")
        runFor(500)
        activity.click(R.id.saveCouponBtn)
        waitUntil { reservation.coupon == "VET10" }
        // The discount line shows once the coupon is taken.
        waitUntil { texts(activity).contains("-10.00") }

        // Paid from the wallet: done shows the number and opens the reservation.
        StubServer.state.menu.record(user.id, "Top up", 1000.0, "deposit", null, null)
        activity.payWith("Wallet")
        waitUntil { activity.destination() == R.id.doneClinicFragment }
        assertTrue(texts(activity).contains("#${reservation.id}"))
        assertEquals("pending", reservation.status)
        // The wallet drops by exactly the total the stub server works out for the reservation,
        // within 0.01.
        assertEquals(1000.0 - StubServer.state.reservationTotal(reservation), StubServer.state.menu.balance(user.id), 0.01)
        activity.click(R.id.orderBtn)
        waitUntil { activity.destination() == R.id.reservationDetailsFragment }
    }

    /** Taps [day] on its month's page of the calendar, as a finger on that cell does. */
    private fun HomeActivity.tapDay(day: LocalDate) {
        // Collects every CalendarGridView found under v, depth first.
        fun grids(v: View): List<CalendarGridView> = when (v) {
            is CalendarGridView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { grids(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Turns the Date at grid position pos into a local date in the device's time zone.
        fun dayOf(grid: CalendarGridView, pos: Int) = LocalDate.ofInstant((grid.getItemAtPosition(pos) as Date).toInstant(), ZoneId.systemDefault())
        // Cell 15 serves as a sample of a page's month, because cells at a page's edges may show
        // days of a neighbouring month. Pages with no children are not laid out and can't take a
        // tap.
        val grid = grids(findViewById(R.id.calendarView)).first { YearMonth.from(dayOf(it, 15)) == YearMonth.from(day) && it.childCount > 0 }
        val pos = (0 until grid.count).first { dayOf(grid, it) == day }
        // getChildAt counts only laid-out cells, so the adapter position is shifted by the first
        // visible one.
        grid.performItemClick(grid.getChildAt(pos - grid.firstVisiblePosition), pos, 0)
    }

    @Test
    fun aClinicWithNoFreeDayShowsAnEmptyCalendar() {
        signInWithBella()
        val store = StubServer.state.clinics
        // The clinic has no working weekdays, so it has no free day to offer.
        store.clinics[store.clinics.indexOfFirst { it.id == 4 }] = Clinic(4, "Vet Point 4", "Closed for now.", "Dammam", 26.42, 50.08,
            102, 2.0, 30.0, emptySet(), "09:00", "10:00")
        val activity = launchHome()
        activity.openCalendar(4, "Vet Point 4")
        waitUntil { activity.findViewById<View>(R.id.tvEmpty).isShown }
    }

    @Test
    fun calendarTakesFreeDaysAndIgnoresGreyedOnes() {
        val user = signInWithBella()
        // Two free days, and two days before the first a greyed one, all on one month's page.
        val today = LocalDate.now()
        // Takes the first of the days 2 to 5 ahead whose span, from two days before to one day
        // after, stays in one month; a month end blocks at most three of the four, so one always
        // fits. If today is the 29th of a 31-day month, days 2 to 4 ahead straddle the month end
        // and first is 5 days ahead.
        val first = (2L..5L).map { today.plusDays(it) }.first { it.minusDays(2).month == it.plusDays(1).month }
        // The greyed day is 2 days before first and 3 days before second, so its weekday is
        // neither working day.
        val (second, greyed) = first.plusDays(1) to first.minusDays(2)
        val store = StubServer.state.clinics
        store.clinics[store.clinics.indexOfFirst { it.id == 4 }] = Clinic(4, "Vet Point 4", "Two days a week.", "Dammam", 26.42, 50.08,
            102, 2.0, 30.0, setOf(first.dayOfWeek.value, second.dayOfWeek.value), "09:00", "10:00")
        // Only the second day's 9:00 is taken, so its hours tell it from the first day's.
        store.reservations += Reservation(1, 0, 4, listOf(6), 0, second, LocalTime.of(9, 0), LocalTime.of(9, 30), true, null, null, status = "pending")
        val activity = launchHome()
        activity.openCalendar(4, "Vet Point 4")
        val hours = activity.findViewById<RecyclerView>(R.id.rvHours)
        // Waits for hour row 1 to be bound, then reports whether the first hour, 9:00, takes a
        // tap.
        fun firstHourFree(): Boolean {
            activity.row(R.id.rvHours, 1)
            return hours.findViewHolderForAdapterPosition(0)!!.itemView.isEnabled
        }
        // The test starts on a day whose 9:00 is free, before the taken second day is tapped.
        waitUntil { firstHourFree() }
        activity.tapDay(second)
        // On the second day 9:00 is taken by the seeded reservation, so its row turns off.
        waitUntil { !firstHourFree() }
        activity.clickRow(R.id.rvHours, 1)
        // Tapping a day outside the working days keeps the 9:30 choice, so next stays enabled.
        activity.tapDay(greyed)
        runFor(500)
        assertTrue(activity.findViewById<View>(R.id.completeBtn).isEnabled)
        activity.click(R.id.completeBtn)
        waitUntil { activity.destination() == R.id.selectAnimalFragment }
        activity.bellaChosen()
        activity.findViewById<EditText>(R.id.etDesc).setText("Limping")
        activity.click(R.id.completeBtn)
        waitUntil { activity.destination() == R.id.reviewFragment }
        val booked = store.reservations.single { it.userId == user.id }
        assertEquals(second to LocalTime.of(9, 30), booked.date to booked.start)
    }

    @Test
    fun bookAtAnAddressAndPayByBankTransfer() {
        val user = signInWithBella()
        val addresses = StubServer.state.addresses
        // A primary, verified address of the user is added straight to the stub store.
        val home = Address(addresses.nextId(), user.id, "Home", "0551234567", "King Fahd Road 12", addresses.cities.first(),
            "Olaya", 24.7, 46.6, isPrimary = true, isOtpVerified = true).also { addresses.addresses += it }
        val activity = launchHome()
        activity.bookUpToThePet(1, "Al Noor Vet")
        activity.bellaChosen()
        // No description: the pet screen shows its error and stays.
        activity.click(R.id.completeBtn)
        runFor(500)
        assertEquals(R.id.selectAnimalFragment, activity.destination())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvErrorBody).visibility)

        activity.findViewById<EditText>(R.id.etDesc).setText("Limping")
        val place = activity.findViewById<AppCompatAutoCompleteTextView>(R.id.etDetectService)
        // Calls the place field's item listener as a tap on dropdown item 1 would, with a
        // throwaway ListView holding the same adapter; item 1 leads to the address screen below.
        place.onItemClickListener.onItemClick(ListView(activity).apply { adapter = place.adapter }, View(activity), 1, 0)
        activity.click(R.id.completeBtn)
        waitUntil { activity.destination() == R.id.addressClinicFragment }
        assertTrue(activity.row(R.id.rvAddresses).contains("King Fahd Road 12"))
        activity.click(R.id.saveAddressBtn)
        waitUntil { activity.destination() == R.id.reviewFragment }
        // The review shows the address as the city, a comma, then the street.
        waitUntil { texts(activity).contains("Riyadh,King Fahd Road 12") }
        val reservation = StubServer.state.clinics.reservations.single { it.userId == user.id }
        assertEquals(false, reservation.inClinic)
        assertEquals(home.id, reservation.addressId)

        activity.payWith("Bank transfer")
        waitUntil { activity.destination() == R.id.banksClinicFragment }
        activity.clickRow(R.id.rv_banks, 0)
        activity.findViewById<TextView>(R.id.et_owner).text = "Sara Ali"
        activity.findViewById<TextView>(R.id.etCardNumb).text = "1234567890"
        activity.findViewById<TextView>(R.id.etAmount).text = "200"
        activity.findViewById<TextView>(R.id.etTransferDate).text = "2026-12-01"
        activity.findViewById<TextView>(R.id.etBank).text = "National Bank"
        activity.click(R.id.etImg)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val receipt = File.createTempFile("receipt", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(receipt)))
        val uploads = StubServer.state.menu.uploads
        // The receipt has reached the server once one upload is stored.
        waitUntil { uploads.size == 1 }
        // The answer has reached the screen once its progress dialog is gone.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
        activity.click(R.id.sendBtn)
        waitUntil { activity.destination() == R.id.doneClinicFragment }
        assertEquals("bankTransfer", reservation.paymentMethod)
        assertEquals("pending", reservation.status)
        assertTrue(texts(activity).contains("#${reservation.id}"))
    }

    @Test
    fun aFullyBookedDaySkippedAPetAddedThenPaidOnline() {
        val user = signInClinicUser()
        val today = LocalDate.now()
        val store = StubServer.state.clinics
        // Clinic 2 works 10:00 to 12:00: today and tomorrow are taken whole.
        for (day in listOf(today, today.plusDays(1)))
            // Ids continue from the stored count, and user 999 keeps these reservations out of the
            // single one looked up later by this user's id.
            store.reservations += Reservation(store.reservations.size + 1, 999, 2, listOf(4), 0, day, LocalTime.of(10, 0), LocalTime.of(12, 0),
                true, null, null, status = "pending")
        val activity = launchHome()
        // With today and tomorrow full, the first free hour falls two days ahead, as checked
        // below.
        activity.bookUpToThePet(2, "Bayt Al Hayawan")
        // No pet yet: one added from here comes back chosen.
        activity.click(R.id.addAnimalBtn)
        waitUntil { activity.destination() == R.id.addAnimalFragment }
        activity.findViewById<EditText>(R.id.etAnimalName).setText("Rex")
        activity.findViewById<EditText>(R.id.etAnimalType).setText("Dog")
        activity.findViewById<EditText>(R.id.etPassportNum).setText("P-9")
        activity.click(R.id.completeBtn)
        waitUntil { activity.destination() == R.id.selectAnimalFragment }
        waitUntil { activity.findViewById<EditText>(R.id.etAnimalType).text.toString() == "Rex" }
        activity.findViewById<EditText>(R.id.etDesc).setText("Teeth")
        activity.click(R.id.completeBtn)
        waitUntil { activity.destination() == R.id.reviewFragment }
        // Waits for the bill, by which time the reservation exists on the server.
        activity.row(R.id.rvBillTotal)
        val reservation = store.reservations.single { it.userId == user.id }
        assertEquals(today.plusDays(2), reservation.date)
        assertEquals(store.animals.single { it.name == "Rex" && it.userId == user.id }.id, reservation.animalId)

        activity.payWith("Online payment")
        waitUntil { activity.destination() == R.id.onlinePaymentFragment }
        val web = activity.findViewById<WebView>(R.id.webView)
        // This is the page the WebView was last told to load, the stub checkout for this
        // reservation.
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.endsWith("/checkout/${reservation.checkoutId}"))
        // Fetches the checkout page over HTTP, takes the first link whose href contains success,
        // and resolves it against the page's URL.
        val success = URL(URL(url), Regex("""href="([^"]*success[^"]*)"""").find(URL(url).readText())!!.groupValues[1]).toString()
        // Requesting that link is what confirms the reservation on the stub server.
        URL(success).readText()
        assertEquals("confirmed", reservation.status)
        // Hands the same URL to the app's WebViewClient as the WebView would when following the
        // link, which sends the app to the done screen.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, success)
        waitUntil { activity.destination() == R.id.doneClinicFragment }
        assertTrue(texts(activity).contains("#${reservation.id}"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}
