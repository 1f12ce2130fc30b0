package com.dormemex.addressfeature

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.TestServer
import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.repository.base.BaseRepositoryImpl
import com.dormemex.prepareDevice
import com.dormemex.runFor
import com.dormemex.shownTexts
import com.dormemex.stubserver.StubServer
import com.dormemex.stubserver.signIn
import com.dormemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import org.robolectric.shadows.ShadowDialog
import android.location.Geocoder
import android.view.MotionEvent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/** Stands in for the geocoding service: north of 24.75° is Anas Bin Malik Road 5 in Al Malqa, the rest King Fahd Road 12 in Olaya. */
@Implements(Geocoder::class)
class RiyadhGeocoder {
    /**
     * It always returns one address and ignores max. The device position 24.7136 gives King Fahd
     * Road 12, Olaya, and any latitude above 24.75 gives Anas Bin Malik Road 5, Al Malqa.
     */
    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<android.location.Address> =
        listOf(android.location.Address(Locale.US).apply {
            setAddressLine(0, if (lat > 24.75) "Anas Bin Malik Road 5" else "King Fahd Road 12")
            locality = if (lat > 24.75) "Al Malqa" else "Olaya"
        })
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RiyadhGeocoder::class])
class AddressJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each read sees the server's current list; prepareDevice restarts the
     * server before every test.
     */
    private val addresses get() = StubServer.state.addresses.addresses
    /**
     * This is the id of the user created in device(), and addresses are filtered by it so that
     * seed data is not counted.
     */
    private var userId = 0

    @Before
    fun device() {
        // The server is reset before the user is made. The nanoTime suffix keeps each email
        // unique, and the token, login flag and user are stored before launch so the app starts
        // signed in.
        prepareDevice()
        val user = StubServer.state.users.create("Sara", "0551234567", "sara${System.nanoTime()}@mail.test", "secret1", verified = true)
        userId = user.id
        BaseRepositoryImpl(PreferencesGateway(app)).apply {
            saveToken(StubServer.state.signIn(user))
            saveLogin(true)
            saveUser(UserModel(id = user.id, name = user.name, phoneNumber = user.phone))
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so the first screen is already
     * attached.
     */
    private fun launch() = Robolectric.buildActivity(AddressActivity::class.java).setup().get()

    private fun AddressActivity.navHost() = supportFragmentManager.findFragmentById(R.id.address_nav_host) as NavHostFragment

    private fun AddressActivity.destination() = navHost().navController.currentDestination?.id

    private fun AddressActivity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    /**
     * The city list fills only after the adapter gets its entries, so this waits for them. The
     * dropdown never opens in the test, so the click listener is called directly with a throwaway
     * ListView over the same adapter, and position indexes that adapter.
     */
    private fun AddressActivity.pickCity(position: Int) {
        val city = findViewById<AppCompatAutoCompleteTextView>(R.id.etCity)
        waitUntil { city.adapter != null && city.adapter.count > 0 }
        city.onItemClickListener.onItemClick(ListView(this).apply { adapter = city.adapter }, View(this), position, 0)
    }

    private fun AddressActivity.rows() = findViewById<RecyclerView>(R.id.rvAddresses)

    /**
     * Every field gets a valid value except phone, which the caller passes so that the phone check
     * can be tested alone.
     */
    private fun AddressActivity.fillForm(phone: String) {
        type(R.id.etFName, "Home")
        type(R.id.etPhone, phone)
        type(R.id.etDistrict, "Olaya")
        type(R.id.etAddress, "King Fahd Road 12")
        pickCity(0)
    }

    /**
     * Returns null when the view is not in the current layout, and callers compare that to a
     * string.
     */
    private fun AddressActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    @Test
    fun addVerifyListEditAndDelete() {
        val activity = launch()
        // The new user has no addresses, so the list screen shows its empty state first.
        waitUntil { activity.destination() == R.id.addressFragment && activity.findViewById<View>(R.id.emptyAddress).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.addAddressBtn).performClick()
        waitUntil { activity.destination() == R.id.addAddressFragment }
        activity.type(R.id.etFName, "Home")
        activity.type(R.id.etPhone, "0551112223")
        activity.pickCity(0)
        // The map screen: the device's position centres the map; a drag moves it north, and that
        // point, reverse-geocoded, goes back to the form.
        activity.findViewById<View>(R.id.mapBtn).performClick()
        // The map opens at the simulated device position; at 24.7136 the shadow geocoder gives the
        // Olaya address.
        waitUntil { activity.destination() == R.id.mapFragment && activity.text(R.id.tvLocation) == "King Fahd Road 12, Olaya" }
        // The map fragment sits in the child fragment manager of the screen the nav host is
        // showing.
        val mapFragment = activity.navHost().childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        var map: GoogleMap? = null
        // The callback runs on the main looper, which waitUntil drives.
        mapFragment.getMapAsync(object : OnMapReadyCallback { override fun onMapReady(googleMap: GoogleMap) { map = googleMap } })
        waitUntil { map != null }
        // This is the location that prepareDevice simulates.
        assertEquals(LatLng(24.7136, 46.6753), map!!.cameraPosition.target)
        // The drag runs down, move and up along y with x fixed at 100. The test expects the target
        // to move north past 24.75 while the longitude stays 46.6753.
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 500f).forEach { (action, y) ->
            mapFragment.requireView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        }
        waitUntil { activity.text(R.id.tvLocation) == "Anas Bin Malik Road 5, Al Malqa" }
        // The target is kept so it can be compared with the coordinates the server stores.
        val picked = map!!.cameraPosition.target
        assertEquals(46.6753, picked.longitude, 1e-9)
        activity.findViewById<View>(R.id.saveBtn).performClick()
        // Saving returns to the form with the geocoded line and district filled in. The phone
        // typed before the map trip must survive it.
        waitUntil { activity.destination() == R.id.addAddressFragment && activity.text(R.id.etAddress) == "Anas Bin Malik Road 5, Al Malqa" }
        assertEquals("Al Malqa", activity.text(R.id.etDistrict))
        assertEquals("0551112223", activity.text(R.id.etPhone))
        activity.findViewById<View>(R.id.completeBtn).performClick()
        waitUntil { activity.destination() == R.id.verifyFragment }
        // single fails if the user has no address or more than one. The first city in the list is
        // expected to be Riyadh.
        val saved = addresses.single { it.userId == userId }
        assertEquals("Riyadh", saved.city.name)
        assertEquals(picked.latitude, saved.lat!!, 1e-9)
        assertEquals(picked.longitude, saved.lng!!, 1e-9)
        // A first address is primary and stays unverified until its code is entered.
        assertTrue(saved.isPrimary && !saved.isOtpVerified)

        // A wrong code stays on the code screen with the server's message.
        activity.type(R.id.otp_view, if (saved.otp == 1111) "2222" else "1111")
        activity.findViewById<View>(R.id.completeBtn).performClick()
        // The wrong code is always the one of 1111 or 2222 that differs from the real code. The
        // toast carries the server's message, and the screen does not change.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid verification code" }
        assertEquals(R.id.verifyFragment, activity.destination())

        activity.type(R.id.otp_view, saved.otp.toString())
        activity.findViewById<View>(R.id.completeBtn).performClick()
        waitUntil { activity.destination() == R.id.addressFragment && (activity.rows().adapter?.itemCount ?: 0) == 1 }
        // saved is the server's own object, so its flag reflects the change without a re-query.
        assertTrue(saved.isOtpVerified)
        // Robolectric lays nothing out by itself. Without this measure and layout, no view holder
        // exists at position 0 and shownTexts finds no row.
        activity.rows().measure(0, 0); activity.rows().layout(0, 0, 1000, 2000)
        assertTrue("Anas Bin Malik Road 5, Al Malqa" in shownTexts(activity.rows()))

        // Edit: a new phone needs a new code.
        activity.rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.editTextView).performClick()
        // The edit form opens filled from the saved address.
        waitUntil { activity.destination() == R.id.addAddressFragment }
        assertEquals("Home", activity.text(R.id.etFName))
        activity.type(R.id.etPhone, "0559998887")
        activity.findViewById<View>(R.id.completeBtn).performClick()
        waitUntil { activity.destination() == R.id.verifyFragment }
        // The server stores the new phone and clears the verified flag, so the code screen opens
        // again.
        assertEquals("0559998887", saved.phone)
        assertTrue(!saved.isOtpVerified)
        // After the 60 s timer a new code can be asked for.
        runFor(61_000)
        // runFor moves app time past the 60 s countdown, which makes the resend view appear.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvResend).visibility)
        activity.findViewById<View>(R.id.tvForgetHint).performClick()
        // The success toast uses a custom view, so its text is read from that view and not through
        // getTextOfLatestToast.
        waitUntil { ShadowToast.getLatestToast()?.view?.let { shownTexts(it).joinToString().trim() } == app.getString(R.string.success_code) }
        // Asking for a new code starts the countdown again.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvTimer).visibility)
        activity.type(R.id.otp_view, saved.otp.toString())
        activity.findViewById<View>(R.id.completeBtn).performClick()
        waitUntil { activity.destination() == R.id.addressFragment && (activity.rows().adapter?.itemCount ?: 0) == 1 }

        // Delete: cancelled in the dialog keeps it, confirmed removes it.
        activity.rows().measure(0, 0); activity.rows().layout(0, 0, 1000, 2000)
        // The holder is looked up again on each call because the list may have re-bound in
        // between.
        val remove = { activity.rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.removeTextView).performClick() }
        remove()
        // The dialog's button ids belong to the dialogs_utils module's R class.
        ShadowDialog.getLatestDialog().findViewById<View>(com.dormemex.dialogs_utils.R.id.btn_cancel).performClick()
        // Waiting for the dialog to close makes sure any cancel handling has run before the count
        // below.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(1, addresses.count { it.userId == userId })
        remove()
        ShadowDialog.getLatestDialog().findViewById<View>(com.dormemex.dialogs_utils.R.id.btn_confirm).performClick()
        // A confirmed delete empties the server's list for this user and brings back the empty
        // state.
        waitUntil { addresses.none { it.userId == userId } && activity.findViewById<View>(R.id.emptyAddress).visibility == View.VISIBLE }
    }

    @Test
    fun theFormChecksEachFieldAndShowsTheServersRefusal() {
        val activity = launch()
        waitUntil { activity.destination() == R.id.addressFragment }
        activity.findViewById<View>(R.id.addAddressBtn).performClick()
        waitUntil { activity.destination() == R.id.addAddressFragment }
        // The name field starts with the signed-in user's name.
        assertEquals("Sara", activity.text(R.id.etFName)) // prefilled from the user
        // The order matters, because a later check compares a filtered copy of this list with a
        // one-item list.
        val errors = listOf(R.id.tvErrorFName, R.id.tvErrorPhone, R.id.tvErrorCity, R.id.tvErrorDistrict, R.id.tvErrorAddress)
        activity.type(R.id.etFName, "")
        activity.type(R.id.etPhone, "")
        activity.findViewById<View>(R.id.completeBtn).performClick()
        // With name and phone cleared and no city picked, all five error labels show after a
        // single submit.
        waitUntil { errors.all { activity.findViewById<View>(it).visibility == View.VISIBLE } }

        activity.fillForm("12ab")
        // No second click is needed; the labels refresh as fields change, leaving only the phone
        // error for "12ab".
        waitUntil { errors.filter { activity.findViewById<View>(it).visibility == View.VISIBLE } == listOf(R.id.tvErrorPhone) }
        activity.findViewById<View>(R.id.completeBtn).performClick()
        // This gives any request time to arrive; the form blocks the submit, so the server stores
        // nothing.
        runFor(500)
        assertTrue(addresses.none { it.userId == userId })

        // Eight digits pass the form's check; the server wants at least nine.
        activity.type(R.id.etPhone, "12345678")
        waitUntil { activity.findViewById<View>(R.id.tvErrorPhone).visibility == View.GONE }
        activity.findViewById<View>(R.id.completeBtn).performClick()
        // The refusal comes from the server as a toast, and the form stays open.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid phone number" }
        assertEquals(R.id.addAddressFragment, activity.destination())
        assertTrue(addresses.none { it.userId == userId })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Reading url starts the server once per run and sets the API address property before
            // any app is created.
            TestServer.url
        }
    }
}
