/*
 * Shows one clinic reservation. It resolves an order id, asks OrdersViewModel for the details, and
 * fills the screen when reservationFlow emits a ReservationModel. Each user action (cancel,
 * complain, rate, reorder, open clinic) goes through the view model or a deep link, and each
 * result arrives on its own shared flow, where a handler shows a message. orderId, clinicId and
 * services are set from the loaded record and read later by the click handlers, so those handlers
 * use whatever the last emitted record held.
 */
package com.dormemex.cartfeature.orders.reservation_details

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.reasons_model.ReasonsItem
import com.dormemex.app.data.model.reservation_model.Record
import com.dormemex.app.data.model.reservation_model.ReservationModel
import com.dormemex.app.data.model.clinics_model.Services
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.adapters.TotalAdapter
import com.dormemex.cartfeature.databinding.FragmentReservationDetailsBinding
import com.dormemex.cartfeature.orders.order_details.dialog.BottomSheetCancel
import com.dormemex.cartfeature.orders.order_details.dialog.BottomSheetComplain
import com.dormemex.cartfeature.rate.BottomSheetRate
import com.dormemex.cartfeature.viewmodel.OrdersViewModel
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.formatFloat
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.navigateDeepLink
import com.dormemex.utils.extention.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ReservationDetailsFragment : Hilt_ReservationDetailsFragment(R.layout.fragment_reservation_details) {


    /**
     * Set once in onViewCreated from the bundle or the navigation args, then used for the details,
     * cancel and complain requests.
     */
    private var orderId: Int? = null
    /**
     * Stays null until handleReservationDetails runs. The clinic link, rating and reorder actions
     * read it.
     */
    private var clinicId: Int? = null
    /**
     * Replaced by the loaded record's services. The reorder action sends only their ids.
     */
    private var services: List<Services>? = listOf()

    private val binding by FragmentViewBindingDelegate(FragmentReservationDetailsBinding::class.java, this)
    private val ordersViewModel by viewModels<OrdersViewModel>()
    private val servicesAdapter by lazy { ShowServicesAdapter() }
    private val billAdapter by lazy { TotalAdapter() }
    private val args: ReservationDetailsFragmentArgs by navArgs()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt gives 0 when the key is absent, and null only when there are no arguments, so the
        // check below tests for both values.
        orderId = arguments?.getInt(Bundle_Keys.ORDER)
        // Fall back to the navigation argument when no order id was passed in the bundle
        if(orderId == null|| orderId == 0) orderId = args.reserveId!!.toInt()
        setupToolbar()
        setupRec()
        // Must run after orderId is resolved, because the request reads it.
        sendRequest()
        handleDetailsFlow()
        handleCancelReasonsFlow()
        handleCancelFlow()
        handleComplainFlow()
        // Rating needs no follow-up beyond the message, so it is handled inline.
        handleSharedFlow(flow = ordersViewModel.rateOrderFlow, onSuccess = { showSuccessMsg(getString(R.string.order_rated)) })
        setupActions()
    }

    private fun handleComplainFlow() {
        handleSharedFlow(
            flow = ordersViewModel.complainFlow,
            onSuccess = {
                showSuccessMsg(getString(R.string.complain_sent_successfully))
            },
        )
    }

    /**
     * A successful cancel shows a message and then leaves this screen, because the shown
     * reservation is no longer active.
     */
    private fun handleCancelFlow() {
        handleSharedFlow(
            flow = ordersViewModel.cancelReservationFlow,
            onSuccess = {
                showSuccessMsg(getString(R.string.cancel_reservation_done))
                findNavController().navigateUp()
            },
        )
    }

    /**
     * Tapping cancel first loads the reasons. This emission is what opens the cancel sheet, and
     * the cast expects the flow to carry a list of ReasonsItem.
     */
    private fun handleCancelReasonsFlow() {
        handleSharedFlow(
            flow = ordersViewModel.cancelReasonsFlow,
            onSuccess = {
                showBottomDialogCancel(it as List<ReasonsItem>)
            },
        )
    }


    private fun showBottomDialogCancel(reasons:List<ReasonsItem>)
    {
        val cancelClinicBottomSheet = BottomSheetCancel(
            reasons,
            onActionClick = {
                ordersViewModel.cancelReservation(orderId!!,it.toString())
            })
        cancelClinicBottomSheet.show(requireActivity().supportFragmentManager, "cancel")
    }


    private fun setupActions() {
        binding.reportBtn.setOnClickListener {
            // A null complaint text from the sheet is sent as an empty string.
            val cancelClinicBottomSheet = BottomSheetComplain { ordersViewModel.sendComplain(reservationId = orderId, complain = it?:"") }
            cancelClinicBottomSheet.show(requireActivity().supportFragmentManager, "report")
        }
        binding.nameLay.setOnClickListener {
            navigateDeepLink("clinicDetails/${clinicId}")
        }

        binding.cancelBtn.setOnClickListener {
            ordersViewModel.cancelReasons()
        }
        binding.rateClinicBtn.setOnClickListener {
            // The rating is sent with type "clinic" and the clinic id as a string, which stays
            // null if details have not loaded yet.
            BottomSheetRate("clinic") { rate, text -> ordersViewModel.rateOrder("clinic", clinicId?.toString(), comment = text, rate = rate) }
                .show(requireActivity().supportFragmentManager, "rate")
        }
        binding.reOrderBtn.setOnClickListener {
           // The service ids are serialized to a JSON array in the query. For ids 3 and 7 the link
           // becomes reservation/<clinicId>?servicesId=[3,7].
           navigateDeepLink("reservation/${clinicId}?servicesId=${Gson().toJson(services!!.map { it.id }, List::class.java)}")
        }

    }


    private fun handleDetailsFlow() {
        handleSharedFlow(
            flow = ordersViewModel.reservationFlow,
            onSuccess = {
                with(it as ReservationModel) {
                    // The record may be null; handleReservationDetails copes with this through
                    // safe calls throughout.
                    handleReservationDetails(record)
                }
            },
        )
    }


    private fun handleReservationDetails(item: Record?) {
        binding.tvId.text = "#${item?.id}"
        // The price uses the stored user's currency when one is loaded, otherwise the label of the
        // fragment's currency.
        binding.tvOrderValue.text = item?.totalPrice?.let { it.formatFloat(getBaseRepository(requireContext()).loadUser()?.currency ?: currency.label!!) }
        binding.tvStatus.text = item?.statusText
        // statusColor must be a color string that Color.parseColor accepts; a missing color falls
        // back to black.
        binding.tvStatus.setTextColor(Color.parseColor(item?.statusColor ?: "#000000"))
        binding.tvMerchant.text = item?.clinic?.commercialName
        binding.tvTimeDate.text = item?.createdAt?.text
        binding.tvPaymentMethod.text = item?.paymentMethod?.label
        // Kept so the reorder action can rebuild the same service selection.
        services =item?.services
        servicesAdapter.swapData(item?.services ?: arrayListOf())
        billAdapter.swapData(item?.totals ?: arrayListOf())
        // Set here, after the adapters are filled, so the clinic link and rating use the clinic of
        // the latest record.
        clinicId = item?.clinic?.id

        binding.layTime.tvTime.text = item?.reservationDate?.text
        binding.layDesc.tvAnimalType.text = String.format(getString(R.string.animal_type_var),item?.animal?.type)
        binding.layDesc.tvPassport.text = String.format(getString(R.string.animal_passport_var),item?.animal?.passportNumber)
        binding.layDesc.tvAnimalVaccine.text = String.format(getString(R.string.animal_vaccine_var),item?.animal?.vaccines)
        binding.layDesc.tvAnimalName.text = String.format(getString(R.string.animal_name_var),item?.animal?.name)
        binding.layDesc.tvDesc.text = item?.description
        // An in-clinic visit shows a fixed label; any other visit shows the city name and address
        // joined by a comma.
        if(item?.inClinic == true)
        binding.layLocation.tvLocation.text = getString(R.string.in_clinic)
        else
         binding.layLocation.tvLocation.text = "${item?.address?.city?.name},${item?.address?.address}"
        // The coupon row is shown only when the record carries a coupon, and then displays its
        // code.
        if(item?.coupon == null) binding.copounLay.hide()
        else {
            binding.copounLay.show()
            binding.etCoupon.text = item?.coupon?.code
        }
        // The cancel button stays visible unless the reservation explicitly can't be cancelled
        binding.cancelBtn.visibility = if(item?.canBeCancelled ?: true) View.VISIBLE else View.GONE
        // Only a visit that took place can be rated.
        binding.rateClinicBtn.visibility = if (item?.status == "completed") View.VISIBLE else View.GONE
    }

    /**
     * The back arrow pops the navigation stack, the same way a successful cancel does.
     */
    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.review_details)
        binding.toolbar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Both lists use vertical linear layouts. Their adapters start empty until
     * handleReservationDetails swaps in data.
     */
    private fun setupRec() {
        binding.rvServices.layoutManager = LinearLayoutManager(requireContext())
        binding.rvServices.adapter = servicesAdapter

        binding.rvBillTotal.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBillTotal.adapter = billAdapter
    }

    private fun sendRequest() {
        // Falls back to id 0 if orderId is somehow still null.
        ordersViewModel.reservationDetails(orderId?:0)
    }
}
