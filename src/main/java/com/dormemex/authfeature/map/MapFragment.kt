/*
 * Lets the user pick a point on a map and save it with a reverse-geocoded address. Device fixes
 * and Places search results both go through addMarker, which animates the camera to the point.
 * When the camera settles, onCameraIdle takes its target as the chosen lat and lng and starts a
 * background address lookup that fills the address label. Save writes lat, lng and address into
 * the activity-scoped SplashViewModel and a fragment result, then pops back. Location updates
 * start in onResume and stop in onStop, and the map instance only exists after onMapReady.
 */
package com.dormemex.authfeature.map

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
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.dormemex.app.base.BaseFragment
import com.dormemex.authfeature.R
import com.dormemex.authfeature.databinding.FragmentMapBinding
import com.dormemex.authfeature.splash.SplashViewModel
import com.dormemex.dialogs_utils.WarningPermissionDialog
import com.dormemex.utils.WorkaroundMapFragment
import com.dormemex.utils.extention.checkLocationPermissions
import com.dormemex.utils.extention.isGpsEnabled
import com.dormemex.utils.extention.show
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt builds the Hilt_MapFragment superclass from this annotation, with BaseFragment as its base,
 * and the layout id is inflated by the Fragment constructor.
 */
@AndroidEntryPoint(BaseFragment::class)
class MapFragment : Hilt_MapFragment(R.layout.fragment_map), OnMapReadyCallback, OnCameraIdleListener {

    /**
     * Assigned only in onMapReady, so addMarker checks isInitialized before using it.
     */
    private lateinit var mMap: GoogleMap
    private lateinit var binding: FragmentMapBinding

    /**
     * Rebuilt by every addMarker call, and given the geocoded address as its title once a lookup
     * finishes.
     */
    var markerOptions: MarkerOptions? = null
    var address: String? = null
    /**
     * The point that Save sends: addMarker writes it and onCameraIdle overwrites it with the
     * camera target, so both stay 0.0 until one of them runs.
     */
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    /**
     * Newest device fix from the location callback, and null until the first update arrives.
     */
    private var location: Location? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private val viewModel : SplashViewModel by activityViewModels()
    /**
     * Built on first use in handleFusedLocation; the interval 10 * 60 * 1000 is 600000 ms.
     */
    private val locationSettings: LocationRequest by lazy {
        LocationRequest.create().apply {
            interval = 10 * 60 * 1000        /* 10 minutes */
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }
    /**
     * Set during onViewCreated, so it exists before onResume requests updates, and
     * stopLocationUpdates removes this same instance.
     */
    private lateinit var locationCallback: LocationCallback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMapBinding.bind(view)
        setupToolbar()
        setupMap()
        setupActions()
        setupCallbackLocation()
        setupAutoComplete()
        setupActions()
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.location)
        binding.toolbar.ivBack.setOnClickListener { findNavController().navigateUp() }
    }

    private fun setupActions() {
        // With no fix yet, this recentres on 0.0, 0.0.
        binding.ivLocation.setOnClickListener {
            addMarker(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
        }
        binding.saveBtn.setOnClickListener {
            // The picked point (camera centre or last marker) with its address, "" if no lookup
            // has finished.
            viewModel.updateLocation(lat, lng, address?:"")
            // Listeners read the "location" entry under the "address" key, and it is null when no
            // lookup has finished.
            setFragmentResult("address",bundleOf("location" to address))
        findNavController().popBackStack()

        }
    }

    private fun setupMap() {
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as? WorkaroundMapFragment
        mapFragment?.getMapAsync(this)
        try {
            // Initialisation failures are printed and not rethrown, so the screen still opens.
            MapsInitializer.initialize(requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mapFragment?.setListener(object : WorkaroundMapFragment.OnTouchListener {
            override var isMultiTouch: Boolean? = false
            override fun onTouch() {
                // Stops the parents of the root view from intercepting touches, so map gestures
                // stay with the map.
                binding.root.requestDisallowInterceptTouchEvent(true)
            }
        })
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                location = locationResult.locations.last()
            }
        }

    }

    private fun setupAutoComplete() {
        // Places is initialised once per process, and later visits skip this.
        if (!Places.isInitialized()) {
            Places.initialize(requireContext(), getString(R.string.search_api_key))
        }
        val autocompleteSupportFragment =
            childFragmentManager.findFragmentById(R.id.autocompleteFragment) as? AutocompleteSupportFragment

        autocompleteSupportFragment?.setHint(getString(R.string.search_address))

        // These lookups rely on the autocomplete widget's internal view ids and do nothing if a
        // view is not found.
        autocompleteSupportFragment?.view?.findViewById<EditText>(R.id.places_autocomplete_search_input)?.textSize = 14F

        autocompleteSupportFragment?.view?.findViewById<EditText>(R.id.places_autocomplete_search_input)?.layoutDirection =
            View.LAYOUT_DIRECTION_LOCALE

        autocompleteSupportFragment?.view?.findViewById<LinearLayout>(R.id.places_autocomplete_search_bar_container)
            ?.rootView?.findViewById<ImageView>(R.id.places_autocomplete_back_button)
            ?.apply { rotation = 180F }

        // LAT_LNG must be requested, or place.latLng below would be null.
        autocompleteSupportFragment?.setPlaceFields(
            listOf(
                com.google.android.libraries.places.api.model.Place.Field.ID,
                com.google.android.libraries.places.api.model.Place.Field.NAME,
                com.google.android.libraries.places.api.model.Place.Field.ADDRESS,
                Place.Field.LAT_LNG
            )
        )

        autocompleteSupportFragment?.setOnPlaceSelectedListener(object :
            PlaceSelectionListener {
            override fun onPlaceSelected(place: com.google.android.libraries.places.api.model.Place) {
                // A place without coordinates falls back to 0.0, 0.0.
                addMarker(place.latLng?.latitude ?: 0.0, place.latLng?.longitude ?: 0.0)
            }

            override fun onError(error: Status) {
                // Errors are only logged, and the current marker and point stay as they are.
                Log.e("error", error.statusMessage ?: "")
            }
        })

    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The idle listener is registered here, so onCameraIdle never runs before mMap is
        // assigned.
        mMap.setOnCameraIdleListener(this)
        mMap.mapType = GoogleMap.MAP_TYPE_NORMAL

        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as WorkaroundMapFragment
        // Replaces the listener set in setupMap, this time with isMultiTouch true.
        mapFragment.setListener(object : WorkaroundMapFragment.OnTouchListener {
            override var isMultiTouch: Boolean? = true
            override fun onTouch() {
                binding.root.requestDisallowInterceptTouchEvent(true)
            }
        })

        // Catches a fix that arrived before the map was ready, when addMarker returned early.
        location?.let { addMarker(it.latitude, it.longitude) }
        Log.e("location2", "${location?.latitude},${location?.longitude}")
    }


    private fun setupCallbackLocation() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                location = locationResult.locations.last()
                addMarker(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
                // The marker layout is shown once the first fix arrives.
                binding.markerLay.show()

                Log.e("location", "${location?.latitude},${location?.longitude}")
            }
        }
    }



    private fun addMarker(lat: Double, lng: Double) {
        // Before the map is ready, the call changes nothing, not even lat, lng or address.
        if (!this::mMap.isInitialized) return
        mMap.clear()
        // Cleared so that a Save before the new lookup finishes sends "" and not the old place's
        // address.
        address = null
        this.lat = lat
        this.lng = lng
        markerOptions = MarkerOptions()
        val latLng = LatLng(lat, lng)
        markerOptions?.position(latLng)
        markerOptions?.draggable(false)
        // Zoom 13; when the animation ends, onCameraIdle re-reads the target and geocodes it.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f))

    }

    private fun stopLocationUpdates() {
        // The client is only created in handleFusedLocation, so this guards against stopping
        // before updates ever began.
        if (this::fusedLocationClient.isInitialized)
            fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onResume() {
        super.onResume()
        // Returning from the location settings screen also resumes the fragment, so GPS and
        // permissions are checked again here.
        startLocationUpdates()
    }


    override fun onStop() {
        super.onStop()
        stopLocationUpdates()
    }

    override fun onCameraIdle() {
        // The camera target becomes the chosen point, whether the user dragged the map or
        // addMarker moved it.
        lat = mMap.cameraPosition.target.latitude
        lng = mMap.cameraPosition.target.longitude
        address = null
        getAddressFromLocation(lat, lng)
    }

    @Volatile
    private var geocodeRequest = 0

    private fun getAddressFromLocation(lat: Double, lng: Double) {
        // Geocoder lookups block on I/O, so they run off the main thread, and the views are only
        // touched inside the Main block. A lookup overtaken by a newer one is dropped.
        val request = ++geocodeRequest
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Locale("ar") asks the geocoder for address text in Arabic.
                val geoCoder = Geocoder(context, Locale("ar"))
                // At most one result is requested.
                val addressList = geoCoder.getFromLocation(lat, lng, 1)

                // A null or empty list leaves address null (saved as "") and the label unchanged.
                addressList?.takeIf { it.size > 0 && request == geocodeRequest }?.let {
                    val firstAddress = it[0]

                    // Joins the first address line and the locality, for example "12 Main St" and
                    // "Cairo" give "12 Main St, Cairo".
                    address =
                        "${firstAddress.getAddressLine(0)}, ${firstAddress.locality}"

                    withContext(Dispatchers.Main) {
                        markerOptions?.title(address)
                        binding.aboveGroup.show()
                        binding.tvLocation.text = address
                    }
                }

            } catch (e: IOException) {
                // Only IOException is caught here: a failed lookup is logged, and address stays
                // null.
                Log.e("error", e.message ?: " cant detect location")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result means the request was cancelled, so the screen closes, while any other
        // result goes back through startLocationUpdates.
        if (grantResults.isEmpty())
            findNavController().navigateUp()
        else
            startLocationUpdates()
    }

    private fun handleFusedLocation() {

        // Updates come on the main looper, so the callback can touch the views directly.
        fusedLocationClient =  activity?.let { LocationServices.getFusedLocationProviderClient(it) }!!
        fusedLocationClient.requestLocationUpdates(
            locationSettings,
            locationCallback,
            Looper.getMainLooper()
        )

    }

    private fun startLocationUpdates() {
        // With GPS off, the dialog's action opens the system location settings instead of
        // requesting updates.
        if (context?.isGpsEnabled() == true)
            checkLocationPermissions {
                // Updates are only requested when the permission check reports true.
                if (it) {
                    handleFusedLocation()

                }
            }
        else
            activity?.let { it1 ->
                WarningPermissionDialog.show(it1, {
                    navigateSettings()
                    it.dismiss()
                })
            }

    }

    private fun navigateSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Request code 100 is passed, and the return is picked up through onResume.
        startActivityForResult(intent, 100)
    }

}
