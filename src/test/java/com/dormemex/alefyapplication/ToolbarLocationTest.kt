/*
 * Checks the toolbar location flow. A signed-in user opens the map from HomeActivity and sees the
 * device position named, searches for a city by name, and saves. The server session must then hold
 * the chosen point and the toolbar must show its address. Geocoding is shadowed by
 * TwoPlacesGeocoder, which knows only two places for both forward and reverse lookups.
 */
package com.dormemex.alefyapplication

import android.location.Address
import android.location.Geocoder
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dormemex.TestServer
import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.repository.base.BaseRepositoryImpl
import com.dormemex.home.HomeActivity
import com.dormemex.prepareDevice
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.signIn
import com.dormemex.waitUntil
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Stands in for the geocoding service: two known places, found by name and by coordinates. */
@Implements(Geocoder::class)
class TwoPlacesGeocoder {
    /**
     * Coordinates are set as well as text, because the reverse lookup matches on them.
     */
    private fun place(lat: Double, lng: Double, line: String, city: String) = Address(Locale.US).apply {
        latitude = lat
        longitude = lng
        setAddressLine(0, line)
        locality = city
    }

    private val places = listOf(
        place(24.7136, 46.6753, "King Fahd Road", "Riyadh"),
        place(21.5433, 39.1728, "Corniche Road", "Jeddah")
    )

    @Implementation
    fun getFromLocationName(name: String, max: Int): List<Address> = places.filter { it.locality == name }

    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
        places.filter { Math.abs(it.latitude - lat) < 0.01 && Math.abs(it.longitude - lng) < 0.01 }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TwoPlacesGeocoder::class])
class ToolbarLocationTest {
    @Before
    fun device() = prepareDevice()

    @Test
    fun pickedPointIsSavedAndShownInTheToolbar() {
        val user = StubServer.state.users.create("Sara", "0500000001", "sara@example.com", "secret1", true)
        val token = StubServer.state.signIn(user)
        // Only the token and login flag are stored; no user profile is saved for this flow.
        BaseRepositoryImpl(PreferencesGateway(RuntimeEnvironment.getApplication())).apply {
            saveToken(token)
            saveLogin(true)
        }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController
        activity.findViewById<android.view.View>(R.id.locationLay).performClick()
        waitUntil { nav.currentDestination?.id == R.id.mapFragment }

        // The device position comes first, then the user looks a place up in the search box.
        val shown = activity.findViewById<TextView>(R.id.tvLocation)
        // The label joins the address line and locality with ", ".
        waitUntil { shown.text.toString() == "King Fahd Road, Riyadh" }
        activity.findViewById<EditText>(R.id.places_autocomplete_search_input).setText("Jeddah")
        // The test expects pressing the search box's back button to look up the typed name.
        activity.findViewById<android.view.View>(R.id.places_autocomplete_back_button).performClick()
        waitUntil { shown.text.toString() == "Corniche Road, Jeddah" }

        activity.findViewById<android.view.View>(R.id.saveBtn).performClick()
        // The save request is asynchronous, so the wait covers both the return home and the
        // session's stored latitude.
        waitUntil { nav.currentDestination?.id == R.id.homeFragment && StubServer.state.sessions[token]?.location?.lat == 21.5433 }
        assertEquals(39.1728, StubServer.state.sessions[token]!!.location!!.lng, 1e-6)
        assertEquals("Corniche Road, Jeddah", StubServer.state.sessions[token]!!.location!!.address)
        // The toolbar label must match the address the server stored.
        assertEquals("Corniche Road, Jeddah", activity.findViewById<TextView>(R.id.locationTextView).text.toString())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Starts the shared server once before the app is created.
            TestServer.url
        }
    }
}
