/*
 * Lets the user pick a point on a Google map and returns its reverse-geocoded address to the
 * previous screen. Fused location fixes (requested in onResume, removed in onStop) and
 * autocomplete place picks both go through addMarker, which animates the camera, and the user can
 * also drag the map. Each camera stop reaches onCameraIdle, and the centre is geocoded off the
 * main thread into the address field and the activity-scoped AddressViewModel. The save button
 * returns that address and district as the "address" fragment result. Setup must finish in
 * onViewCreated before onResume registers locationCallback.
 */
package com.dormemex.addressfeature.map

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.dormemex.addressfeature.R
import com.dormemex.addressfeature.addresses.viewmodel.AddressViewModel
import com.dormemex.addressfeature.databinding.FragmentMapBinding
import com.dormemex.app.base.BaseFragment
import com.dormemex.dialogs_utils.WarningPermissionDialog
import com.dormemex.utils.WorkaroundMapFragment
import com.dormemex.utils.extention.checkLocationPermissions
import com.dormemex.utils.extention.isGpsEnabled
import com.dormemex.utils.extention.show
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class MapFragment : Hilt_MapFragment(R.layout.fragment_map), OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    private lateinit var mMap: GoogleMap
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    /**
     * Last point passed to addMarker or pickPoint; both overwrite these pair-wise.
     */
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    /**
     * Newest fix from the fused client; stays null until the first callback, so callers fall back
     * to 0.0.
     */
    private var location: Location? = null
    lateinit var binding: FragmentMapBinding
    private val viewModel: AddressViewModel by activityViewModels()
    /**
     * Rebuilt by every addMarker call and later given the geocoded address as its title.
     */
    var markerOptions: MarkerOptions?=null

    private val locationSettings: LocationRequest by lazy {
        LocationRequest.create().apply {
            // 600000 ms is a ten-minute interval between requested fixes, at high accuracy.
            interval = 600000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentMapBinding.bind(view)
        setupMap()
        setupActions()
        // Runs after setupMap, so it reassigns locationCallback and this second callback is the
        // one onResume registers.
        setupCallbackLocation()
        setupAutoComplete()
        setupActions()
        binding.toolbar.tvTitle.text=getString(R.string.select_address)
        binding.toolbar.ivBack.setOnClickListener { findNavController().navigateUp() }
    }

    private fun setupActions() {
        binding.ivLocation.setOnClickListener {
            // With no fix yet this moves the camera to latitude 0.0, longitude 0.0.
            addMarker(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
        }
        binding.saveBtn.setOnClickListener {
            // address is null until a lookup succeeds. viewModel.district is "" when the geocoder
            // found no locality.
            setFragmentResult("address", bundleOf("location" to address, "district" to viewModel.district))
            findNavController().popBackStack()
        }
    }


    private fun setupMap() {
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as WorkaroundMapFragment?
        mapFragment?.getMapAsync(this)

        try {
            // A failure here is only printed; getMapAsync above has already been requested.
            MapsInitializer.initialize(requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mapFragment?.setListener(object : WorkaroundMapFragment.OnTouchListener {
            override fun onTouch() {
                // Stops the root's ancestors from intercepting touches, so map drags are not taken
                // over by a scrolling parent.
                binding.root.requestDisallowInterceptTouchEvent(true)
            }

            override var isMultiTouch: Boolean? = false
        })
        // Only stores the fix. setupCallbackLocation assigns a replacement before any updates are
        // requested.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                location = locationResult.locations.last()
            }
        }
    }

    private fun setupAutoComplete() {
        // Places must be initialized once per process before the autocomplete widget can query;
        // the key comes from a string resource.
        if (!Places.isInitialized()) {
            Places.initialize(requireContext(), getString(R.string.search_api_key))
        }
        val autocompleteSupportFragment =
            childFragmentManager.findFragmentById(com.dormemex.authfeature.R.id.autocompleteFragment) as AutocompleteSupportFragment?
        autocompleteSupportFragment?.setHint(getString(com.dormemex.authfeature.R.string.search_address))
        autocompleteSupportFragment?.view?.findViewById<EditText>(com.dormemex.authfeature.R.id.places_autocomplete_search_input)
            ?.textSize = 14f
        autocompleteSupportFragment?.view?.findViewById<EditText>(com.dormemex.authfeature.R.id.places_autocomplete_search_input)
            ?.layoutDirection= View.LAYOUT_DIRECTION_LOCALE
        // Turns the widget's back arrow half a turn, alongside the locale-based layout direction
        // set above.
        autocompleteSupportFragment?.view?.findViewById<LinearLayout>(com.dormemex.authfeature.R.id.places_autocomplete_search_bar_container)?.rootView?.findViewById<ImageView>(com.dormemex.authfeature.R.id.places_autocomplete_back_button)
            ?.rotation=180f
        // Only these four fields are fetched, and onPlaceSelected reads only latLng.
        autocompleteSupportFragment?.setPlaceFields(listOf(Place.Field.ID,Place.Field.NAME,
            Place.Field.ADDRESS,Place.Field.LAT_LNG))
        autocompleteSupportFragment?.setOnPlaceSelectedListener(object :
            PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                // A place without coordinates sends the camera to 0.0, 0.0.
                addMarker(place.latLng?.latitude ?: 0.0, place.latLng?.longitude ?: 0.0)

            }

            override fun onError(error: Status) {
                Log.e("error",error.statusMessage?:"")
            }
        })
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.setOnCameraIdleListener(this)
        mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as WorkaroundMapFragment
        // Sets the touch listener again now that the map exists, this time with isMultiTouch true.
        mapFragment.setListener(object : WorkaroundMapFragment.OnTouchListener {
            override fun onTouch() {
                binding.root.requestDisallowInterceptTouchEvent(true)
            }

            override var isMultiTouch: Boolean? = true
        })

        // A fix that arrived before the map was ready was ignored by addMarker, so it is applied
        // here.
        location?.let { addMarker(it.latitude, it.longitude) }
        Log.e("location2","${location?.latitude},${location?.longitude}")
    }

    private fun setupCallbackLocation() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                location = locationResult.locations.last()
                // Moves the camera on every fix, so a new fix pulls the view back from a point the
                // user dragged to.
                addMarker(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
                binding.markerLay.show()
                Log.e("location","${location?.latitude},${location?.longitude}")
            }
        }
    }

    /**
     * mMap is only set in onMapReady, so this does nothing before the map is ready. clear()
     * removes anything drawn before. The camera move ends in onCameraIdle, which reverse-geocodes
     * the new centre.
     */
    private fun addMarker(lat: Double, lng: Double) {
        // Lets early callers, such as a location fix or a place pick, return harmlessly while the
        // map is still loading.
        if (!this::mMap.isInitialized) return
        mMap.clear()

        this.lat = lat
        this.lng = lng
         markerOptions = MarkerOptions()
        val latling = LatLng(lat, lng)
        markerOptions?.position(latling)
        markerOptions?.draggable(false)
        // Zoom 13. When the animation ends, onCameraIdle fires and geocodes this point.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latling, 13f))
    }


    private fun stopLocationUpdates() {
        if (this::fusedLocationClient.isInitialized)
            // fusedLocationClient is created only in handleFusedLocation, so if updates never
            // started there is nothing to remove.
            fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the location settings screen, so GPS and
        // permissions are checked again.
        startLocationUpdates()
    }

    override fun onStop() {
        super.onStop()
        stopLocationUpdates()
    }

    /**
     * Fires after user drags as well as programmatic moves, so the map centre is what gets
     * geocoded, not the raw fix or place.
     */
    override fun onCameraIdle() = pickPoint(mMap.cameraPosition.target.latitude, mMap.cameraPosition.target.longitude)

    private fun pickPoint(lat: Double, lng: Double) {
        this.lat = lat
        this.lng = lng
        getAddressFromLocation(lat, lng)
        // The view model gets the coordinates at once, but its address fields change only when the
        // background lookup finishes. Saving in between returns the previous address.
        viewModel.lat = lat
        viewModel.lng = lng
    }

    var address: String? = null

    @Volatile
    private var geocodeRequest = 0

    /**
     * Runs on the IO dispatcher because Geocoder blocks. Only IOException is caught. An empty
     * result keeps the previous address and text. A lookup overtaken by a newer one is dropped.
     */
    private fun getAddressFromLocation(lat: Double, lng: Double) {
        // Incremented on the main thread and read on the IO thread after the blocking call. For
        // example, if idles start lookups 1 and 2, lookup 1 finishing late sees 1 != 2 and is
        // discarded.
        val request = ++geocodeRequest
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val geocoder = Geocoder(context, Locale("ar"));
                val list =
                    geocoder.getFromLocation(lat, lng, 1); // 1 represents max location result to returned
                if (!list.isNullOrEmpty() && request == geocodeRequest) {
                    val address = list[0]
                    this@MapFragment.address = "${address.getAddressLine(0)}, ${address.locality}"
                    // District falls back to an empty string when the result has no locality.
                    viewModel.district = address.locality ?: ""
                    viewModel.address = this@MapFragment.address ?: ""
                    // Views may only be touched on the main thread, so the UI update switches
                    // back.
                    withContext(Dispatchers.Main) {
                        markerOptions?.title(this@MapFragment.address)
                        binding.aboveGroup.show()
                        binding.tvLocation.text = this@MapFragment.address
                    }
                }

            } catch (e: IOException) {
                Log.e("error", e.message ?: " cant detect location")
            }

        }

    }

    private fun startLocationUpdates() {
        // A null context counts as GPS off, because the check is != true.
        if (context?.isGpsEnabled() != true)
            activity?.let { WarningPermissionDialog.show(it, onConfirm = { dialog -> navigateSettings(); dialog.dismiss() }) }
        else {
            // Updates start only when the permission callback reports true.
            checkLocationPermissions { if (it) handleFusedLocation() }
        }
    }

    @SuppressLint("MissingPermission")
    private fun handleFusedLocation() {

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity as Activity)
        // Callbacks are delivered on the main looper, so locationCallback may update views
        // directly.
        fusedLocationClient.requestLocationUpdates(
            locationSettings,
            locationCallback,
            Looper.getMainLooper()
        )

    }

    private fun navigateSettings() {
        // The settings screen shows the system location toggle. Coming back triggers onResume,
        // which restarts the GPS check.
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 100)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result leaves the screen. Any other result runs the GPS and permission checks
        // again.
        if (grantResults.isEmpty())
            findNavController().navigateUp()
        else
            startLocationUpdates()
    }


}
