/*
 * Shows one clinic's detail screen and lets the user pick services, favourite the clinic and go on
 * to booking. onViewCreated reads the clinic id from the arguments, attaches the three list
 * adapters, opens the description tab, asks the view model for the clinic and registers handlers
 * on its clinic and services flows. A clinic result fills the header, map, description, working
 * days, reviews and initial services, and is kept in the clinic field that the click listeners
 * read later. Service taps update selectedServices, which gates the order button and is sent as
 * JSON ids to the reservation screen.
 */
package com.dormemex.reservationfeature.clinic_details

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.clinics_model.Clinic
import com.dormemex.app.data.model.clinics_model.ClinicDetailsModel
import com.dormemex.app.data.model.clinics_model.Services
import com.dormemex.app.data.model.clinics_model.ServicesModel
import com.dormemex.reservationfeature.R
import com.dormemex.reservationfeature.adapter.ClinicWorkAdapter
import com.dormemex.reservationfeature.adapter.ReviewAdapter
import com.dormemex.reservationfeature.adapter.ServiceAdapter
import com.dormemex.reservationfeature.databinding.FragmentClinicDetailsBinding
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.IntentUtils
import com.dormemex.utils.extention.disable
import com.dormemex.utils.extention.enable
import com.dormemex.utils.extention.formatRate
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.invisible
import com.dormemex.utils.extention.loadAsMap
import com.dormemex.utils.extention.loadImagePicasso
import com.dormemex.utils.extention.navigateDeepLink
import com.dormemex.utils.extention.selectDrawing
import com.dormemex.utils.extention.show
import com.dormemex.utils.extention.unSelectDrawing
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.sdk27.coroutines.onClick

@AndroidEntryPoint(BaseFragment::class)
class ClinicDetailsFragment : Hilt_ClinicDetailsFragment(R.layout.fragment_clinic_details) {
    /**
     * Source of the clinic and services requests and flows, the login check and the favourite add
     * and remove calls.
     */
    internal val viewModel by viewModels<ClinicViewModel>()
    internal val binding by FragmentViewBindingDelegate(FragmentClinicDetailsBinding::class.java, this)
    /**
     * Holds working-day entries shown in a three-column grid.
     */
    private val adapter by lazy { ClinicWorkAdapter() }
    private val servicesAdapter by lazy { ServiceAdapter() }
    private val reviewsAdapter by lazy { ReviewAdapter() }
    /**
     * Kept as the argument string; it is parsed to Int for requests but passed unchanged as a
     * string to the reservation screen.
     */
    private var clinicId: String? = null

    /**
     * User-picked services, kept to at most one entry per id by onClickService; a non-empty list
     * enables the order button.
     */
    private val selectedServices = mutableListOf<Services>()
    /**
     * Null until the first clinic result arrives, so the map, heart and rates listeners see null
     * before then.
     */
    private var clinic: Clinic? = null
    /**
     * Adapters are attached before any request so results always have a list to land in; the
     * description tab is set as default before the clinic is requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clinicId =  arguments?.getString(Bundle_Keys.CLINIC)

        handleRecWorkTimes()
        handleRecReviews()
        handleRecServices()
        defaultState()
        sendRequestClinic(clinicId!!.toInt())
        setupActions()
        handleClinicObservable()
        handleServicesObservable()
        disableNextButton()
        setupToolbar()
        // Fields outlive the view when the fragment returns from the back stack, so clearing here
        // keeps the list in line with the order button disabled just above.
        selectedServices.clear()
    }

    private fun handleServicesObservable() {
        // Each success is cast to ServicesModel and its records replace the services list.
        handleSharedFlow(viewModel.servicesFlow, onSuccess = {
            showServices((it as ServicesModel).records)
        })
    }

    private fun showServices(records: List<Services>?) {
        // A null or empty list shows the empty label in place of the recycler.
        if (!records.isNullOrEmpty()) {
            servicesAdapter.swapData(records)
            binding.apply {
                tvEmpty.hide()
                rvServices.show()
            }

        } else {
            binding.apply {
                tvEmpty.show()
                rvServices.hide()

            }
        }
    }

    private fun disableNextButton() {
        binding.orderBtn.disable()
    }

    private fun enableNextButton() {
        binding.orderBtn.enable()
    }

    private fun handleRecServices() {
        binding.rvServices.layoutManager = LinearLayoutManager(requireContext())
        binding.rvServices.adapter = servicesAdapter
    }

    private fun setupToolbar() {
        binding.toolbarDetails?.tvTitle!!.text = getString(R.string.show_clinic)
        binding.toolbarDetails?.ivBack?.onClick {
            findNavController().navigateUp()
        }
    }

    private fun handleRecWorkTimes() {

        // Three working-day cells per row.
        binding.rvWorkTimes.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvWorkTimes.adapter = adapter
    }

    private fun handleRecReviews() {
        binding.rvRates.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRates.adapter = reviewsAdapter
    }

    private fun handleClinicObservable() {
        // Each success updates the screen in order: header and stored clinic, map, description,
        // working days, reviews, then services.
        handleSharedFlow(viewModel.clinicsFlow, onSuccess = {
            it as ClinicDetailsModel
            handleBasicClinic(it.record)
                handleMapMarker(it.record)
                binding.tvDesc.also { tvDesc ->
                    if (it.record?.description.isNullOrBlank()) {
                        // A blank description hides its heading and clears the text so a previous
                        // value is not left showing.
                        binding.tvTitleDesc.hide()
                        tvDesc.text = ""
                    } else {
                        binding.tvTitleDesc.show()
                        tvDesc.text = it.record?.description
                    }
                }

            // only working days are listed
            if (!it.record?.workHours.isNullOrEmpty()) {
                // Keeps only entries whose isWorkDay is true, so five true entries out of seven
                // give five cells; a null or empty workHours leaves the adapter unchanged.
                adapter.swapData(it.record?.workHours?.filter { wh -> wh.isWorkDay == true } ?: emptyList())
            }

                if (!it.record!!.reviews.isNullOrEmpty()) {
                    // The review count then decides whether the see-all links are shown.
                    reviewsAdapter.swapData(it.record?.reviews ?: arrayListOf())
                    handleAllReviewsShow(it.record?.reviews?.size ?: 0)
                } else {
                    // Without reviews the whole bottom rating area is hidden.
                    binding.bottomRatesLay.hide()
                }

                if (!it.record!!.services.isNullOrEmpty() ) {
                    // Services embedded in the clinic record fill the services tab; a later
                    // services request result replaces them through showServices.
                    servicesAdapter.swapData(it.record!!.services!!)
                }
        })
    }

    private fun handleAllReviewsShow(size: Int) {
        // Three or more reviews show both links to the full rates screen; exactly two or fewer
        // hide them.
        if (size > 2) {
            binding.tvAllRates.show()
            binding.specialistItemLay.tvRates.show()
        } else {
            binding.tvAllRates.hide()
            binding.specialistItemLay.tvRates.hide()
        }
    }

    private fun handleMapMarker(record: Clinic?) {
        // Without a location the map preview is hidden; otherwise lat and lng are passed as
        // strings together with KEY_MAP.
        if (record?.location == null) {
            binding.ivMapSpecialist.hide()
        } else {
            binding.ivMapSpecialist.loadAsMap(
                record.location?.lat.toString(),
                record.location?.lng.toString(), Bundle_Keys.KEY_MAP
            )
        }
    }

    private fun handleBasicClinic(clinic: Clinic?) {
        // Stored first so the click listeners act on the record now displayed.
        this.clinic = clinic
        binding.specialistItemLay.apply {
            ivClinic.loadImagePicasso(clinic?.image?.url)
            tvClinicName.text = clinic?.commercialName
            tvClinicAddress.text = clinic?.address
            // The distance is placed into the far_away resource text and then parsed as HTML,
            // using FROM_HTML_MODE_COMPACT on API 24 and above and the older overload below that.
            val strFrom = getString(R.string.far_away, clinic?.distance)
            val formattedText = String.format(
                strFrom
            )
            val spannedText =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(formattedText, Html.FROM_HTML_MODE_COMPACT)
                else Html.fromHtml(formattedText)
            // A null or blank distance hides the label but keeps its space in the layout.
            if (clinic?.distance.isNullOrBlank()) {
                tvFarAway.invisible()
            } else {
                tvFarAway.text = spannedText
            }

            // Only an average of exactly 0 hides the rating group; a null avgRate is not equal to
            // 0f, so the group shows and 0 is formatted.
            if (clinic?.avgRate == 0f) {
                groupRates.invisible()
            } else {
                groupRates.show()
                tvRate.formatRate(clinic?.avgRate ?: 0f)
            }

            // A null inWishList shows the empty heart, the same as false.
            if (clinic?.inWishList == true) {
                ivHeart.setImageResource(com.dormemex.reservationfeature.R.drawable.fill_heart)
            } else {
                ivHeart.setImageResource(com.dormemex.reservationfeature.R.drawable.heart)
            }
        }
    }

    private fun sendRequestClinic(clinicId: Int?) {
        // A null id is sent as 0.
        viewModel.clinic(clinicId ?: 0)
    }

    private fun defaultState() {
        // The screen opens on the description tab with the services section hidden.
        selectDescription()
        unSelectServices()
    }


    private fun setupActions() {
        // Each tab click selects its own section and unselects the other, so only one section is
        // visible at a time.
        binding.btnDesc.setOnClickListener {
            selectDescription()
            unSelectServices()
        }

        binding.btnServices.setOnClickListener {
            selectServices()
            unSelectDescription()
            // Services are requested on every tap of the services tab; the result arrives through
            // servicesFlow.
            sendRequestServices()
        }

        binding.ivMapSpecialist.setOnClickListener {
            // If no clinic has loaded, lat and lng are passed as the text "null".
            IntentUtils.openMapIntent(
                requireContext(),
                clinic?.location?.lat.toString(),
                clinic?.location?.lng.toString()
            )
        }
        // Favouriting needs a logged-in user; others get the visitor dialog.
        binding.specialistItemLay.ivHeart.setOnClickListener {
            if (viewModel.isLogin()) {
                // The toggle and the icon update happen before the request completes. A null
                // inWishList counts as false, so it becomes true and sends an add request.
                clinic?.let { it.inWishList = !(it.inWishList ?: false) }
                // Receives the value after the toggle, so true means add and false means remove.
                sendRequestLike(clinic?.inWishList)
                if (clinic?.inWishList == true) {
                    binding.specialistItemLay.ivHeart.setImageResource(com.dormemex.reservationfeature.R.drawable.fill_heart)
                } else {
                    binding.specialistItemLay.ivHeart.setImageResource(R.drawable.heart)
                }
            } else {
                // visitors are sent to the login screen
                (requireActivity() as BaseActivity).showVisitorDialog(binding.root){
                    // From the visitor dialog the user is sent on by deep-link request to the
                    // login destination.
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(Uri.parse("android-app://example.google.app/login_fragment"))
                        .build()
                    findNavController().navigate(request)
                }

            }
        }
        binding.specialistItemLay.tvRates.setOnClickListener {
            // Both rate links open the rates deep link built from the stored clinic id.
            navigateDeepLink("rates/${clinic?.id}")
        }
        binding.tvAllRates.setOnClickListener {
            navigateDeepLink("rates/${clinic?.id}")
        }
        // Logged-in users go to booking with the clinic id string and the selected ids as a JSON
        // array, for example ids 3 and 7 become [3,7].
        binding.orderBtn.setOnClickListener {
            if (viewModel.isLogin()){
                findNavController().navigate(
                    R.id.action_global_reservationFragment,
                    bundleOf(
                        Bundle_Keys.CLINIC to clinicId,
                        Bundle_Keys.SERVICES to Gson().toJson(selectedServices.map { it.id },
                            MutableList::class.java)
                    )
                )
            }else{
                (requireActivity() as BaseActivity).showVisitorDialog(binding.root){
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(Uri.parse("android-app://example.google.app/login_fragment"))
                        .build()
                    findNavController().navigate(request)
                }
            }
        }

        // Service row taps are routed to onClickService with the tapped item and its position.
        servicesAdapter.setOnClickItem(::onClickService)
    }

    private fun onClickService(selectedService: Services, pos: Int) {
        // The adapter's selection update runs first, and isSelected is read only after it.
        servicesAdapter.updateSelectedItem(pos)
        if (!selectedService.isSelected) {
            val findService = selectedServices.find { it.id == selectedService.id }
            findService?.let { selectedServices.remove(findService) }
        } else {
            // Removing every entry with this id before adding keeps one entry per id, so selecting
            // id 5 twice still leaves a single id 5.
            selectedServices.removeAll { it.id == selectedService.id }
            selectedServices.add(selectedService)
        }
        // The order button is enabled only while at least one service is picked.
        if (selectedServices.isNotEmpty()) enableNextButton() else disableNextButton()
    }

    private fun sendRequestServices() {
        // A null clinic id is sent as 0.
        viewModel.services(clinicId?.toInt() ?:0 )
    }

    internal fun sendRequestLike(inWishList: Boolean?) {
        // true adds the clinic to favourites; false or null removes it; a missing clinic uses id
        // 0.
        if (inWishList == true) {
           viewModel.addToFavouritesClinic(clinic?.id ?: 0)
        } else {
            viewModel.removeFavouriteClinic(clinic?.id ?: 0)
        }

    }

    private fun unSelectServices() {
        // These four helpers restyle a tab button and show or hide its section; callers always
        // pair one tab's select with the other's unselect.
        binding.btnServices.unSelectDrawing(R.color.black, R.drawable.bg_not_selected_order)
        binding.servicesLay.hide()
    }

    private fun selectDescription() {
        binding.btnDesc.selectDrawing(R.color.black, R.drawable.bg_selected_order)
        binding.aboutLay.show()
    }

    private fun unSelectDescription() {
        binding.btnDesc.unSelectDrawing(R.color.black, R.drawable.bg_not_selected_order)
        binding.aboutLay.hide()
    }

    private fun selectServices() {
        binding.btnServices.selectDrawing(R.color.black, R.drawable.bg_selected_order)
        binding.servicesLay.show()
    }


}
