/*
 * Robolectric tests that drive the home activity's clinics tab while a stub server supplies the
 * data and records the changes. Each test either signs in as a clinic user, turns off the location
 * provider, or stores a guest token, and then launches the home screen. It waits a fixed 2100
 * before tapping the clinics tab. After that, every step waits with waitUntil until a navigation
 * destination or a shown text appears, rather than sleeping for a set time. Wishlist results are
 * checked in StubServer.state, not only on screen, so a heart that changes its icon without
 * calling the server still fails. The class-level hook reads TestServer.url once before any test
 * runs.
 */
package com.dormemex.reservationfeature

import android.content.Context
import android.location.LocationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.TestServer
import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.repository.base.BaseRepositoryImpl
import com.dormemex.home.R
import com.dormemex.home.scrollToEnd
import com.dormemex.prepareDevice
import com.dormemex.runFor
import com.dormemex.shownTexts
import com.dormemex.stubserver.Clinic
import com.dormemex.stubserver.Session
import com.dormemex.stubserver.StubServer
import com.dormemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClinicsTabTest {
    @Before
    fun device() = prepareDevice()

    @Test
    fun clinicsTabSortsPagesAndOpensAClinic() {
        // The user is kept so that wished() can look up this user's wishlist by id.
        val user = signInClinicUser()
        val activity = launchHome()
        // The clinics tab is tapped only after this fixed wait, and every test in this class does
        // the same.
        runFor(2_100)
        activity.click(R.id.clinicsMenu)
        waitUntil { activity.destination() == R.id.clinicsFragment }
        activity.row(R.id.rvClinics)

        // Opens the sort menu, picks the option and waits until the first row holds the name
        // [first]; for example, tvHighRate must bring "Clinic Zahra" to the top.
        fun sortBy(option: Int, first: String) {
            activity.click(R.id.tvSortType)
            activity.click(option)
            waitUntil { activity.row(R.id.rvClinics).contains(first) }
        }
        sortBy(R.id.tvHighRate, "Clinic Zahra")
        sortBy(R.id.tvAlphaZa, "Vet Point 9")
        sortBy(R.id.tvAlphaAz, "Al Noor Vet")
        // A–Z has already put "Al Noor Vet" first, so this wait can pass at once. The "km" check
        // on the second row below is what shows that the distance sort took effect.
        sortBy(R.id.tvDistance, "Al Noor Vet")
        // The row's texts are the failure message, so a failed check prints what the row actually
        // showed.
        assertTrue(activity.row(R.id.rvClinics, 1).toString(), activity.row(R.id.rvClinics, 1).any { it.endsWith("km") })

        // The end of the screen brings page 2; past the last page nothing more is asked, though the server has grown a third.
        val clinics = activity.findViewById<RecyclerView>(R.id.rvClinics)
        activity.scrollToEnd()
        // The first page fills 10 rows, and reaching the end brings 12, which is every clinic the
        // server holds at this point.
        waitUntil { clinics.adapter!!.itemCount == 12 }
        val store = StubServer.state.clinics.clinics
        (13..22).forEach { store += Clinic(it, "Vet Point $it", "Branch $it.", "Dammam", 26.42, 50.08, 102, 2.0, 30.0, setOf(1), "08:00", "20:00") }
        activity.scrollToEnd()

        // The heart on a row adds the clinic (by then a third page would have come); on its details the heart shows it and takes it off.
        fun wished() = StubServer.state.catalogue.wishlists[user.id]?.clinicIds?.toList()
        activity.row(R.id.rvClinics, 0)
        // The !! fails the test if row 0 has not been laid out; the row() call above comes first
        // for that reason.
        clinics.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivHeart).performClick()
        // This relies on the clinic in row 0 after the distance sort having id 1.
        waitUntil { wished() == listOf(1) }
        // This is checked only after the wishlist wait, so the scroll at 61 has had time to ask
        // for a third page if the list were going to.
        assertEquals(12, clinics.adapter!!.itemCount)
        activity.clickRow(R.id.rvClinics, 0)
        waitUntil { activity.destination() == R.id.clinicDetailsFragment }
        waitUntil { shownTexts(activity.findViewById(R.id.home_nav_host)).contains("Cats and dogs, vaccines and checkups.") }
        // The heart is looked up inside specialistItemLay, so it is the details card's heart and
        // not a list row's.
        val heart = activity.findViewById<View>(R.id.specialistItemLay).findViewById<View>(R.id.ivHeart)
        heart.performClick()
        // After removal the wishlist entry stays as an empty list rather than null, which is why
        // emptyList and not null is awaited.
        waitUntil { wished() == emptyList<Int>() }
        heart.performClick()
        waitUntil { wished() == listOf(1) }
    }

    @Test
    fun withoutAKnownLocationTheListIsByReviewsAndDistanceOpensTheMap() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With the GPS provider disabled through Robolectric's shadow, the app has no location to
        // sort by.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        signInClinicUser()
        val activity = launchHome()
        runFor(2_100)
        activity.click(R.id.clinicsMenu)
        waitUntil { activity.destination() == R.id.clinicsFragment }
        // With no location the list opens as it does without a choice; "Clinic Zahra" is the name
        // the high-rate sort put first in the test above.
        assertTrue(activity.row(R.id.rvClinics).contains("Clinic Zahra"))
        activity.click(R.id.tvSortType)
        activity.click(R.id.tvDistance)
        // Without a location, the distance option navigates to the map instead of re-sorting the
        // list.
        waitUntil { activity.destination() == R.id.mapFragment }
    }

    @Test
    fun visitorsAreSentToLoginToBook() {
        // The guest session is registered in the stub state under its token, so the server accepts
        // that token.
        val guest = Session("guest-clinics").also { StubServer.state.sessions[it.token] = it }
        // The token is stored where the app's repository reads it, so the app starts with the
        // guest session.
        BaseRepositoryImpl(PreferencesGateway(RuntimeEnvironment.getApplication())).saveToken(guest.token)
        val activity = launchHome()
        runFor(2_100)
        activity.click(R.id.clinicsMenu)
        waitUntil { activity.destination() == R.id.clinicsFragment }
        val clinics = activity.findViewById<RecyclerView>(R.id.rvClinics)
        activity.row(R.id.rvClinics, 0)
        clinics.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivHeart).performClick()
        // This gives the snackbar time to appear before its action is tapped.
        runFor(500)
        activity.click(com.google.android.material.R.id.snackbar_action)
        waitUntil { activity.destination() == R.id.loginFragment }
        // The visitor's heart tap created no wishlist at all on the server.
        assertTrue(StubServer.state.catalogue.wishlists.isEmpty())
        // The wait lets the first snackbar go away, so the action tapped at 117 belongs to the
        // order's snackbar and not to this one.
        waitUntil { activity.findViewById<View>(com.google.android.material.R.id.snackbar_action) == null }

        // Clinic 2 is opened by a link, without going through the list.
        activity.openLink("clinicDetails/2")
        waitUntil { shownTexts(activity.findViewById(R.id.home_nav_host)).contains("Bayt Al Hayawan") }
        activity.pickService(0)
        activity.click(R.id.orderBtn)
        runFor(500)
        // The visitor stays on the details screen; only the snackbar's action leads on to the
        // login.
        assertEquals(R.id.clinicDetailsFragment, activity.destination())
        activity.click(com.google.android.material.R.id.snackbar_action)
        waitUntil { activity.destination() == R.id.loginFragment }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // The value is discarded; only the side effect of reading it once per class matters.
            TestServer.url
        }
    }
}
