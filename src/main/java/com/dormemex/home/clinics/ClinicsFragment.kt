/*
 * Shows a paged list of clinics that the user can narrow to one sub-category and order by rating,
 * by name in either direction, or by distance. Sub-categories load first. When they arrive,
 * sendRequest picks distance order if GPS is on and a stored address has both coordinates, and
 * rating order otherwise, then asks for page 1. Every clinics request goes through
 * sendRequestClinics with the current sortBy, catId and pageNumber. Each clinicsFlow response
 * either replaces the list or appends to it, and stores totalPages for paging. Fused location
 * updates resolve an address, store it and reload in distance order. clearPaging resets the shared
 * paging state before each new query.
 */
package com.dormemex.home.clinics

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.AndroidEntryPoint
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.categories_model.CategoriesModel
import com.dormemex.app.data.model.clinics_model.Clinic
import com.dormemex.app.data.model.clinics_model.ClinicsModel
import com.dormemex.app.data.model.home.CategoriesItem
import com.dormemex.authfeature.intro.IntroViewModel
import com.dormemex.authfeature.splash.SplashViewModel
import com.dormemex.dialogs_utils.WarningPermissionDialog
import com.dormemex.home.HomeActivity
import com.dormemex.home.R
import com.dormemex.home.databinding.FragmentClinicsBinding
import com.dormemex.home.home.adapter.product.SubCatClinicsAdapter
import com.dormemex.home.main.HomeViewModel
import com.dormemex.reservationfeature.clinic_details.ClinicViewModel
import com.dormemex.utils.AddressUtils
import com.dormemex.utils.extention.checkLocationPermissions
import com.dormemex.utils.extention.handlePagination
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.invisible
import com.dormemex.utils.extention.isGpsEnabled
import com.dormemex.utils.extention.navigateDeepLink
import com.dormemex.utils.extention.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ClinicsFragment : Hilt_ClinicsFragment(R.layout.fragment_clinics) {

    /**
     * Page to request next. While it is 1, a response replaces the list rather than appending, and
     * progress shows full-screen instead of at the bottom.
     */
    private var pageNumber = 1
    /**
     * Page count from the latest response. It is 0 until one arrives, which keeps hasNext false.
     */
    private var totalPages = 0
    private val binding by FragmentViewBindingDelegate(FragmentClinicsBinding::class.java, this)
    private val viewModel by viewModels<HomeViewModel>()
    private val splashViewModel by viewModels<SplashViewModel>()
    /**
     * Read only through getUserAddress, a pair whose two parts are checked for null before
     * distance order is used.
     */
    private val locationViewModel by viewModels<IntroViewModel>()
    private val clinicViewModel by viewModels<ClinicViewModel>()
    private val subCatAdapter by lazy { SubCatClinicsAdapter() }
    /**
     * Selected sub-category id, sent as a string. Null sends no category filter.
     */
    private var catId: Int? = null
    private var sortFilter = false
    /**
     * Null until sendRequest or a sort choice sets it. The category taps read it with !!, so they
     * rely on one of those having run first.
     */
    private var sortBy: String? = null
    /**
     * Set only in handleFusedLocation, which may never run if GPS is off or permission is refused.
     * That is why onDestroyView checks isInitialized first.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * High-accuracy updates with an interval of 600000 ms, which is ten minutes.
     */
    private val locationSettings by lazy {
        LocationRequest.create().apply {
            interval = 600000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    /**
     * Updates start only when GPS is on and permission is granted. With GPS off, a warning dialog
     * offers the location settings and nothing is requested for now.
     */
    private fun startLocationUpdates() {
        if (context?.isGpsEnabled() == true)
            checkLocationPermissions {
                if (it) {
                    handleFusedLocation()

                }
            }
        else
            activity?.let {
                // The dialog's button opens the location settings and then closes the dialog.
                WarningPermissionDialog.show(it, { b ->
                    navigateSettings()
                    b.dismiss()
                })
            }
    }

    private fun navigateSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivityForResult(intent, 100)
    }

    private fun handleFusedLocation() {
        // The !! throws if the fragment has no context at this point.
        fusedLocationClient =
            context?.let { LocationServices.getFusedLocationProviderClient(it) }!!

        // Updates are delivered on the main looper, so the callback can touch views.
        // locationCallback must already be assigned here, or the lateinit read throws.
        fusedLocationClient.requestLocationUpdates(
            locationSettings,
            locationCallback,
            Looper.getMainLooper()
        )


    }

    /**
     * Assigned by handleCallBackLocation, which onViewCreated calls before startLocationUpdates.
     */
    private lateinit var locationCallback: LocationCallback
    private val adapter: ClinicAdapter by lazy {
        ClinicAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback must exist before startLocationUpdates registers it. Both lists get their
        // adapters before any response can fill them.
        setupRec()
        handleCallBackLocation(::updateLocation)
        startLocationUpdates()
        handlePagination()
        setupDefaultSelectionFilter()
        setSecondaryTitleEmpty()
        setupRecSubCats()
        sendRequestCategories()
        handleClinicsFlow()
        setupActions()
        setMapResult()
        handleCategories()
    }

    private fun setupRecSubCats() {
        binding.rvSubCategories.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = subCatAdapter
        }
    }

    private fun handleCategories() {
        // Each categories response fills the strip and then sends the clinics request, so the
        // initial request waits for categories. The !! throws if a response has no categories
        // list.
        handleSharedFlow(viewModel.categoriesFlow, onSuccess = {
            it as CategoriesModel
            subCatAdapter.swapData(it.categories!!)
            sendRequest()
        })
    }

    private fun sendRequestCategories() {
        viewModel.categories()
    }

    private fun setMapResult() {
        // The map screen returns the chosen address under the key "location". It is passed to
        // HomeActivity, and no reload is sent from here.
        setFragmentResultListener("address") { _, bundle ->
            val data = bundle.getString("location")

            (requireActivity() as HomeActivity).setLocationAddress(data)

        }
    }

    /**
     * Receives coordinates from the location callback. Both are read with !!, so a null coordinate
     * throws.
     */
    private fun updateLocation(latitude: Double?, longitude: Double?) {
        // Starts empty and is filled by the IO job. It is only read after that job has been
        // joined.
        var address: String = ""
        // Resolve the address off the main thread, then store the location once it is known
        val job = lifecycleScope.launch(Dispatchers.IO) {
            address = AddressUtils.getAddress(requireContext(), latitude!!, longitude!!, "ar")
        }
        lifecycleScope.launch {
            // Without this join, the empty starting string would be stored as the address.
            job.join()
            splashViewModel.updateLocation(latitude!!, longitude!!, address)
            // A new location switches the list to distance order from page 1 for the current
            // catId. The lookup can outlast the view, whose label is then left alone.
            if (view != null) binding.filtersLay.tvSortType.text = getString(com.dormemex.searchfeature.R.string.sort_nearest)
            clearPaging()
            sortBy = Filters.DISTANCE
            sendRequestClinics(sortBy!!)
        }


    }

    private fun setupActions() {
        // Tapping the sort title toggles the sort menu open or closed.
        binding.filtersLay.tvSortType.setOnClickListener {
            sortFilter = true
            if (binding.sortLay.visibility == View.VISIBLE) {
                binding.sortLay.hide()
            } else binding.sortLay.show()
        }
        binding.tvHighRate.setOnClickListener {
            val text = getString(com.dormemex.searchfeature.R.string.sort_hight_rate)
            hideSort(text)
            sortBy = Filters.REVIEWS
            sendRequestClinics(sortBy!!)

        }
        binding.tvAlphaAz.setOnClickListener {
            val text = getString(com.dormemex.searchfeature.R.string.sort_a_z_alpha)
            hideSort(text)
            sortBy = Filters.ALPHA
            sendRequestClinics(sortBy!!)
        }
        binding.tvAlphaZa.setOnClickListener {
            val text = getString(com.dormemex.searchfeature.R.string.sort_z_a_alpha)
            hideSort(text)
            sortBy = Filters.ALPHA_END
            sendRequestClinics(sortBy!!)

        }
        binding.tvDistance.setOnClickListener {
            val text = getString(com.dormemex.searchfeature.R.string.sort_nearest)
            hideSort(text)
            // With neither coordinate stored, the map screen opens so a location can be picked. No
            // request is sent, and sortBy keeps its previous value.
            if (locationViewModel.getUserAddress().first == null && locationViewModel.getUserAddress().second == null)
                findNavController().navigate(R.id.action_global_mapFragment)
            else {
                sortBy = Filters.DISTANCE
                sendRequestClinics(sortBy!!)
            }
        }
        // The adapters report taps through these function references.
        adapter.onClickItem = ::onClickItem
        adapter.onClickItemFav = ::onClickFav
        subCatAdapter.onClickItem = ::onClickItemCat
        subCatAdapter.onUnClickItem = ::onUnClickItemCat


    }

    /**
     * Selecting a category restarts from page 1 in the current order and highlights the tapped
     * position.
     */
    private fun onClickItemCat(item: CategoriesItem, pos: Int) {

        clearPaging()
        catId = item.id
        sendRequestClinics(sortBy!!)
        subCatAdapter.updateSelectedItem(pos)


    }
    /**
     * Unselecting drops the filter and reloads page 1. Passing -1 leaves no item highlighted.
     */
    private fun onUnClickItemCat(item: CategoriesItem, pos: Int) {

        catId = null
        clearPaging()
        sendRequestClinics(sortBy!!)
        subCatAdapter.updateSelectedItem(-1)


    }

    /**
     * Guests see the visitor dialog, which navigates to login by deep link. Signed-in users toggle
     * the clinic's favourite state.
     */
    private fun onClickFav(clinic: Clinic, pos: Int, size: Int) {
        if (viewModel.isGuest())
            (requireActivity() as BaseActivity).showVisitorDialog(binding.root) {
               findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse("android-app://example.google.app/login_fragment")).build())
            }
        else {
            // The clinic's current inWishList flag decides which favourites call is made.
            sendRequestLike(clinic.inWishList, clinic)
        }

    }

    private fun onClickItem(clinic: Clinic, pos: Int) {
        // Builds the details route from the id, so id 42 gives "clinicDetails/42".
        navigateDeepLink("clinicDetails/" + clinic.id)

    }

    /**
     * Shared by all four sort choices. It closes the menu, shows the chosen label and resets
     * paging before the caller sends page 1.
     */
    private fun hideSort(text: String) {
        binding.sortLay.hide()
        binding.filtersLay.tvSortType.text = text
        clearPaging()
    }

    /**
     * Picks the default order. Distance is used only if GPS is on and both stored coordinates are
     * non-null; otherwise rating order is used.
     */
    private fun sendRequest() {
        if (context?.isGpsEnabled() == true && locationViewModel.getUserAddress().first != null && locationViewModel.getUserAddress().second != null) {
            binding.filtersLay.tvSortType.text = getString(com.dormemex.searchfeature.R.string.sort_nearest)
            sortBy = Filters.DISTANCE
            sendRequestClinics(sortBy!!)

        } else {
            binding.filtersLay.tvSortType.text = getString(com.dormemex.searchfeature.R.string.sort_hight_rate)
            sortBy = Filters.REVIEWS
            sendRequestClinics(sortBy!!)
        }

    }

    /**
     * Wraps a (latitude, longitude) function in the location callback. Results with no last
     * location, or arriving while the fragment has no activity, are dropped.
     */
    private fun handleCallBackLocation(function: (latitude: Double?, longitude: Double?) -> Unit) {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult.lastLocation == null || activity == null) return
                val location = locationResult.lastLocation
                function(location?.latitude, location?.longitude)
            }
        }
    }

    private fun setSecondaryTitleEmpty() {
        binding.emptyLayout.tvBodyEmpty.text = getString(R.string.no_clinics_near_by)

    }

    private fun setupDefaultSelectionFilter() {
        binding.filtersLay.tvSortType.text = getString(com.dormemex.searchfeature.R.string.sort_nearest)
    }

    private fun handlePagination() {
        binding.rvClinics.handlePagination {
            // The page number is raised before hasNext() checks it and put back when there is no
            // next page. With totalPages 3 and page 2 loaded, a scroll asks for page 3 (3 <= 3);
            // the next scroll sends nothing. Until a response sets totalPages, nothing is sent.
            pageNumber++
            if (hasNext()) {
                // The shown sort title tells which order the next page is requested in
                when (binding.filtersLay.tvSortType.text) {
                    // The match is on the displayed text. If the label equals none of these four
                    // strings, nothing is sent and pageNumber stays raised.
                    getString(com.dormemex.searchfeature.R.string.sort_hight_rate) -> {
                        sortBy = Filters.REVIEWS
                        sendRequestClinics(sortBy!!)
                    }
                    getString(com.dormemex.searchfeature.R.string.sort_a_z_alpha) -> {
                        sortBy = Filters.ALPHA
                        sendRequestClinics(sortBy!!)
                    }
                    getString(com.dormemex.searchfeature.R.string.sort_z_a_alpha) -> {
                        sortBy = Filters.ALPHA_END
                        sendRequestClinics(sortBy!!)
                    }
                    getString(com.dormemex.searchfeature.R.string.sort_nearest) -> {
                        sortBy = Filters.DISTANCE
                        sendRequestClinics(sortBy!!)
                    }
                }
            } else {
                pageNumber--
            }
        }
    }

    private fun sendRequestLike(inWishList: Boolean?, data: Clinic?) {
        // A true flag calls addToFavouritesClinic. A false or null flag calls
        // removeFavouriteClinic.
        val state = inWishList == true
        if (state)
            clinicViewModel.addToFavouritesClinic(data?.id)
        else
            clinicViewModel.removeFavouriteClinic(data?.id)
    }


    /**
     * This is the only place clinics are requested, so sort, category and page always travel
     * together.
     */
    private fun sendRequestClinics(sort: String) {
        viewModel.clinics(sort, catId?.toString(), pageNumber)
    }


    /**
     * Set by each clinics response. hideProgressContainer reads it to show either the list or the
     * empty layout.
     */
    private var isEmpty = false
    private fun handleClinicsFlow() {
        // The progress style follows pageNumber: a full-screen spinner for page 1 and a bottom
        // spinner for later pages.
        handleSharedFlow(viewModel.clinicsFlow, onShowProgress = {
            if (pageNumber == 1) showProgressContainer()
            else showBottomProgress()
        }, onHideProgress = {
            if (pageNumber == 1) hideProgressContainer()
            else hideBottomProgress()
        }, onSuccess = {
            it as ClinicsModel
            if (it.records.isNullOrEmpty() && pageNumber == 1) {
                showEmpty()
                isEmpty = true
            } else {
                handleClinics(it)
                isEmpty = false
            }
        })
    }

    private fun hideProgressContainer() {
        binding.prgNormal.hide()
        // Exactly one of the list and the empty layout ends up visible.
        binding.rvClinics.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        binding.emptyLayout.root.visibility = if (!isEmpty) View.GONE else View.VISIBLE
        binding.prgBottom.hide()
    }

    private fun showProgressContainer() {
        binding.prgNormal.show()
        binding.rvClinics.hide()
        binding.prgBottom.hide()
        binding.emptyLayout.root.hide()
    }

    private fun handleClinics(data: ClinicsModel) {
        // If the response has no page count, 0 is stored, so no further page is requested.
        totalPages = data.paginationInfo?.numberOfPages?:0
        // Page 1 replaces the rows and later pages append to them. Missing records count as an
        // empty list.
        if (pageNumber == 1) adapter.swapData(data.records ?: emptyList())
        else adapter.addData((data.records ?: arrayListOf()) as MutableList<Clinic>)
    }


    private fun showBottomProgress() {
        binding.prgNormal.hide()
        binding.prgBottom.show()
        binding.emptyLayout.root.hide()
    }

    private fun hideBottomProgress() {
        binding.prgNormal.hide()
        binding.rvClinics.show()
        Log.e("hide", "bottom")
        binding.prgBottom.invisible()
    }

    /**
     * Clears the adapter so rows from an earlier query do not stay behind the empty layout.
     */
    private fun showEmpty() {
        Log.e("empty", "1")
        binding.prgNormal.hide()
        binding.prgBottom.invisible()
        binding.emptyLayout.root.show()
        adapter.clear()
        Log.e("hide", "empty")
    }


    /** Page 1 next, and no page count until its answer comes, so no later page is asked before it. */
    private fun clearPaging() {
        pageNumber = 1
        totalPages = 0
    }

    /**
     * With totalPages 3, pageNumber 3 is true and pageNumber 4 is false.
     */
    private fun hasNext(): Boolean {
        return pageNumber <= totalPages
    }

    private fun setupRec() {
        binding.rvClinics.layoutManager = LinearLayoutManager(requireContext())
        binding.rvClinics.adapter = adapter

    }

    /**
     * Values sent as the sort parameter of the clinics request.
     */
    object Filters {
        val REVIEWS = "highReviews"
        val ALPHA = "startAlphabetical"
        val ALPHA_END = "endAlphabetical"
        val DISTANCE = "distance"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The paging reset means a recreated view starts again at page 1. Location updates are
        // removed only if the client was ever created.
        clearPaging()
        if (::fusedLocationClient.isInitialized) fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
