package com.dormemex.reservationfeature

import com.dormemex.TestServer
import com.dormemex.home.R
import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.repository.base.BaseRepositoryImpl
import com.dormemex.prepareDevice
import com.dormemex.stubserver.Session
import com.dormemex.stubserver.StubServer
import org.robolectric.RuntimeEnvironment
import com.dormemex.runFor
import com.dormemex.shownTexts
import com.dormemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClinicsTabTest {
    @Before
    fun device() = prepareDevice()

    @Test
    fun clinicsTabSortsPagesAndOpensAClinic() {
        signInClinicUser()
        val activity = launchHome()
        runFor(2_100)
        activity.click(R.id.clinicsMenu)
        waitUntil { activity.destination() == R.id.clinicsFragment }
        activity.row(R.id.rvClinics)

        fun sortBy(option: Int, first: String) {
            activity.click(R.id.tvSortType)
            activity.click(option)
            waitUntil { activity.row(R.id.rvClinics).contains(first) }
        }
        sortBy(R.id.tvHighRate, "Clinic Zahra")
        sortBy(R.id.tvAlphaZa, "Vet Point 9")
        sortBy(R.id.tvAlphaAz, "Al Noor Vet")
        sortBy(R.id.tvDistance, "Al Noor Vet")
        assertTrue(activity.row(R.id.rvClinics, 1).toString(), activity.row(R.id.rvClinics, 1).any { it.endsWith("km") })

        activity.clickRow(R.id.rvClinics, 0)
        waitUntil { activity.destination() == R.id.clinicDetailsFragment }
        waitUntil { shownTexts(activity.findViewById(R.id.home_nav_host)).contains("Cats and dogs, vaccines and checkups.") }
    }

    @Test
    fun visitorsAreSentToLoginToBook() {
        val guest = Session("guest-clinics").also { StubServer.state.sessions[it.token] = it }
        BaseRepositoryImpl(PreferencesGateway(RuntimeEnvironment.getApplication())).saveToken(guest.token)
        val activity = launchHome()
        activity.openLink("clinicDetails/2")
        waitUntil { shownTexts(activity.findViewById(R.id.home_nav_host)).contains("Bayt Al Hayawan") }
        activity.pickService(0)
        activity.click(R.id.orderBtn)
        runFor(500)
        assertEquals(R.id.clinicDetailsFragment, activity.destination())
        activity.click(com.google.android.material.R.id.snackbar_action)
        waitUntil { activity.destination() == R.id.loginFragment }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}
