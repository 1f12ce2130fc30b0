/*
 * Runs the splash screen. It tries to get one location fix and turns it into an address, and the
 * view model then decides where to go. The navigation flow is collected, and after a three-second
 * pause the fragment opens the home activity or the intro screen. When GPS is off, a dialog offers
 * the system location settings, and the results from settings and from the permission request
 * either re-enter startLocationUpdates or go on without location. Currencies are requested on each
 * navigation emission, and the currency flow picks one to store in the view model.
 */
package com.dormemex.authfeature.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.authfeature.R
import com.dormemex.authfeature.databinding.FragmentSplashBinding
import com.dormemex.dialogs_utils.WarningPermissionDialog
import com.dormemex.utils.AddressUtils
import com.dormemex.utils.extention.checkLocationPermissions
import com.dormemex.utils.extention.isGpsEnabled
import com.dormemex.utils.extention.startActivityWithAnimationOutPackage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class SplashFragment : Hilt_SplashFragment(R.layout.fragment_splash) {
    /**
     * Bound from the created view in onViewCreated and cleared in onDestroy.
     */
    private var binding: FragmentSplashBinding? = null
    internal val viewModel : SplashViewModel by viewModels()

    /**
     * Lets the single-result and partly-granted permission paths restart location updates only
     * once. It turns false after that retry or after any fallback to navigating without location.
     */
    private var isFirstTime = true

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private val locationSettings: LocationRequest by lazy {
        LocationRequest.create().apply {
            // 10 * 60 * 1000 = 600000 ms, a ten-minute interval. The callback removes updates on
            // its first result, so only one result is handled.
            interval = (10 * 60 * 1000).toLong()
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }
    /**
     * Assigned in handleCallBackLocation, which onViewCreated calls before startLocationUpdates,
     * so it is set before requestLocationUpdates or onDestroy read it.
     */
    private lateinit var locationCallback: LocationCallback

    private fun startLocationUpdates() {
        // A null context counts as GPS off, because only an actual true skips the dialog.
        if (context?.isGpsEnabled() != true) {
            activity?.let {
                // The first lambda opens location settings and dismisses the dialog. The second
                // goes on without location: it navigates and then resets the stored location.
                WarningPermissionDialog.show(it,{it1 ->
                    navigateSettings()
                    it1.dismiss()
                },{
                    viewModel.handleNavigation()
                    setupNavigation()
                    viewModel.resetLocation()
                })
            }
        } else
            checkLocationPermissions {
                // True means the location permissions are held, so a live fix is requested.
                // Otherwise the same no-location fallback runs.
                if (it)
                    handleFusedLocation()
                else{
                    viewModel.handleNavigation()
                    setupNavigation()
                    viewModel.resetLocation()
                }
            }
    }

    private fun handleFusedLocation(){
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(activity!!)
        // Results arrive on the main looper, so the callback can touch the fragment and the view
        // model directly.
        fusedLocationClient.requestLocationUpdates(
            locationSettings,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    private fun navigateSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Request code 100 is also tested in onRequestPermissionsResult. onActivityResult ignores
        // the code and acts on resultCode alone.
        startActivityForResult(intent, 100)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSplashBinding.bind(view)
        // Must come before startLocationUpdates, which may hand locationCallback to
        // requestLocationUpdates.
        handleCallBackLocation()

        startLocationUpdates()
        // The device's Settings.Secure.ANDROID_ID is stored in the view model.
        val deviceId = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)
        viewModel.setDeviceId(deviceId)
        observeCurrency()
    }

   internal fun sendRequestCurrencies(){
    viewModel.getCurrencies()
   }

    private fun observeCurrency(){
        handleSharedFlow(viewModel.currencyFlow){ data -> val list = data as List<Currency>
         // Without a stored currency, prefer SAR and fall back to the first one
         val currency =  if(currency.id==0)list.firstOrNull{
            it.code == "SAR"
        }?:list.first()
        else currency
            sendRequestCurrency(currency)
        }
    }

    private fun sendRequestCurrency(currency: Currency) {
        viewModel.setCurrency(currency)
    }

    private fun handleCallBackLocation() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // If there is no fix, or the fragment is detached, navigation goes ahead without
                // coordinates.
                // One fix is enough: later ones would navigate again.
                fusedLocationClient.removeLocationUpdates(this)
                // Location is used only while the fragment is still attached, because
                // updateLocation needs a context for the address lookup.
                if (locationResult.lastLocation != null && activity != null) {
                    updateLocation(
                        locationResult.lastLocation?.latitude,
                        locationResult.lastLocation?.longitude
                    )
                } else {
                    viewModel.handleNavigation()
                    setupNavigation()
                }

            }
        }
    }
    private fun updateLocation(latitude: Double?, longitude: Double?) {
        var address = ""
        // The address lookup runs on the IO dispatcher. The second coroutine joins this job, so
        // handleNavigation gets the finished address and not the empty default.
        val job = lifecycleScope.launch(Dispatchers.IO) {
            address = AddressUtils.getAddress(requireContext(), latitude!!, longitude!!, viewModel.lang)
        }
        lifecycleScope.launch {
            job.join()
            viewModel.handleNavigation(latitude!!, longitude!!, address)
            setupNavigation()
        }

    }

    private fun setupNavigation(){
        lifecycleScope.launch {
            // For each emission, currencies are requested first, then there is a 3000 ms pause
            // before navigating. The login case also opens the intro screen.
            viewModel.navigationFlow.collect { navigation ->
                sendRequestCurrencies()
                delay(3000)
                when(navigation){
                    is SplashViewModel.SplashNavigation.NavigateToHome -> {
                        navigateHome()
                        Log.e("nav","home")
                    }
                    is SplashViewModel.SplashNavigation.NavigateToIntro -> {
                        navigateToIntro()
                        Log.e("nav","branch")
                    }
                    is SplashViewModel.SplashNavigation.NavigateToLogin -> {
                        navigateToIntro()
                        Log.e("nav","login branch")
                    }
                }
            }
        }
    }

    internal fun navigateToIntro(){
        findNavController().navigate(R.id.action_global_introFragment)
    }

    internal fun navigateHome(){

        // Opens the home activity by class name, then finishes the host activity so that Back does
        // not return to the splash.
        requireActivity().startActivityWithAnimationOutPackage("com.dormemex.home.HomeActivity")
        requireActivity().finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The client is created only on the permission-granted path, so this lateinit check avoids
        // reading it before assignment.
        if (::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("permissions", (resultCode).toString())
            // RESULT_CANCELED leads to a fresh GPS check. If GPS is now on, the location flow
            // restarts. If it is still off, navigation goes ahead without location.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (requireActivity().isGpsEnabled()) {
                    startLocationUpdates()
                } else {
                    viewModel.handleNavigation()
                    setupNavigation()
                    viewModel.resetLocation()
                }
            } else if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK also restarts the flow, and startLocationUpdates checks GPS again
                // itself.
                startLocationUpdates()
            }
    }



    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        grantResults.forEach {
            Log.e("grant_res", it.toString())
        }
            // An empty result array, as when the request is interrupted, leads to navigating
            // without location.
            if (grantResults.isEmpty()) {
                viewModel.handleNavigation()
                setupNavigation()
                viewModel.resetLocation()
                isFirstTime = false
            } else
                if (grantResults.size == 1) {
                    // With one result, updates restart only on the first pass, whatever the grant
                    // value is.
                    if (isFirstTime) {
                        startLocationUpdates()
                        isFirstTime = false
                    }
                }
                else if (requestCode == 100) {
                // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. Both of the first two
                // results granted restarts updates. Reading index 1 is in range here, because this
                // branch is reached only with two or more results.
                if (grantResults.first() == 0 && grantResults[1] == 0) {
                        startLocationUpdates()
                } else if (grantResults.any { it == 0 } && grantResults.contains(-1)) {
                    // Partly granted: retry once
                    if (isFirstTime) {
                        startLocationUpdates()
                        isFirstTime = false
                    }

                } else {
                    // Nothing granted, or the pattern did not match, leads to navigating without
                    // location and stops any later retry.
                    viewModel.handleNavigation()
                    setupNavigation()
                    viewModel.resetLocation()
                    isFirstTime = false
                }
            }


    }
}
