/*
 * Shows a review step for a clinic reservation. The screen decodes the JSON ReservationParms from
 * its arguments, sends them to ClinicViewModel.reserve, and fills the screen from the
 * ReservationModel that reserveFlow delivers. That model is kept in a field: the payment button
 * passes it on as JSON, and the coupon button takes the record id from it. Coupon typing is
 * watched with a 300 ms debounce to show or hide the save button.
 */
package com.dormemex.reservationfeature.review_reservation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.jakewharton.rxbinding4.widget.textChanges
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.cart_model.TotalsItem
import com.dormemex.app.data.model.reservation.ReservationParms
import com.dormemex.app.data.model.reservation_model.Record
import com.dormemex.app.data.model.reservation_model.ReservationModel
import com.dormemex.cartfeature.adapters.TotalAdapter
import com.dormemex.reservationfeature.R
import com.dormemex.reservationfeature.adapter.ServiceShowAdapter
import com.dormemex.reservationfeature.clinic_details.ClinicViewModel
import com.dormemex.reservationfeature.databinding.FragmentReviewReservationBinding
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.disposeWith
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(BaseFragment::class)
class ReviewReservationFragment : Hilt_ReviewReservationFragment(R.layout.fragment_review_reservation) {

    private val binding by FragmentViewBindingDelegate(FragmentReviewReservationBinding::class.java, this)
    private val viewModel: ClinicViewModel by viewModels()
    /**
     * Stays null until reserveFlow reports a success. The payment and coupon buttons read it.
     */
    private var reservation: ReservationModel? = null
    /**
     * Set once in onViewCreated, before sendRequest runs. A missing argument leaves it null.
     */
    private var parms: ReservationParms? = null

    private val servicesAdapter by lazy { ServiceShowAdapter() }
    private val billAdapter by lazy { TotalAdapter() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The decoding must come before sendRequest, because sendRequest reads every request field
        // from parms.
        parms = arguments?.getString(Bundle_Keys.CLINIC_PARMS)?.let {
            Gson().fromJson(it, ReservationParms::class.java)
        }
        setupRec()
        sendRequest()
        // The services, description, location and bill come from the response. The date and time
        // come from parms instead.
        handleSharedFlow(flow = viewModel.reserveFlow, onSuccess = {
            it as ReservationModel
            reservation = it

            servicesAdapter.swapData(it.record?.services ?: arrayListOf())
            handleDateTime(parms?.reservationDate, parms?.startTime)
            handleDesc(it.record)
            handleLocation(it.record)
            handleBill(it.record?.totals)
        })

        setupActions()
    }

    private fun handleCoupon() {
        // The debounce waits for 300 ms with no change, so fast typing yields one emission,
        // holding the last text.
        val typing = binding.etCoupon.textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Text made only of spaces counts as blank and hides the button. Both branches set
                // the same alignment, so only the button's visibility differs.
                if (!it.isBlank()) {
                    binding.saveCouponBtn.show()
                    binding.etCoupon.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

                } else {
                    binding.saveCouponBtn.hide()
                    binding.etCoupon.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

                }
            }
        // A text can arrive after the screen was left (payment tapped within 300 ms): it ends with the view.
        typing.disposeWith(viewLifecycleOwner)
    }

    private fun setupActions() {
        binding.paymentBtn.setOnClickListener {
            findNavController().navigate(
                R.id.action_global_paymentFragment,
                bundleOf(
                    Bundle_Keys.ORDER to Gson().toJson(
                        reservation,
                        ReservationModel::class.java
                    )
                )
            )
        }
        binding.saveCouponBtn.setOnClickListener {
            // Forces the record id to be non-null, so this relies on a reserve result with a
            // record having already arrived.
            viewModel.addCoupon(binding.etCoupon.text.toString(), reservation?.record?.id!!)
        }
        handleCoupon()
    }

    private fun handleBill(totals: List<TotalsItem>?) {

        // The bill list must be non-null here. The adapter's contents are replaced with these
        // totals.
        billAdapter.swapData(totals!!)

    }

    private fun handleLocation(item: Record?) {
        // The flag is compared to true, so both null and false take the address branch. For
        // example, city "A" and address "B" show as "A,B".
        if (item?.inClinic == true) {
            binding.layLocation.tvLocation.text = getString(R.string.in_clinic)
        } else {
            binding.layLocation.tvLocation.text =
                "${item?.address?.city?.name},${item?.address?.address}"
        }
    }

    private fun handleDesc(record: Record?) {
        // Puts the animal type into the animal_type_var format string.
        binding.layDesc.tvAnimalType.text =
            String.format(getString(R.string.animal_type_var), record?.animal?.type)
        binding.layDesc.tvDesc.text = record?.description
    }

    private fun handleDateTime(reservationDate: String?, startTime: String?) {
        // Joins the raw strings from parms with " - ", with no parsing or reformatting.
        binding.layTime.tvTime.text = "$reservationDate - $startTime"
    }


    private fun setupRec() {
        // Each list gets its own vertical LinearLayoutManager and the adapter whose data the
        // reserveFlow success swaps in.
        binding.rvServices.layoutManager = LinearLayoutManager(requireContext())
        binding.rvServices.adapter = servicesAdapter

        binding.rvBillTotal.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBillTotal.adapter = billAdapter
    }

    private fun sendRequest() {
        // Forces clinicId, serviceIds and the animal id to be non-null. inClinic falls back to 0
        // when it is missing, which means the address id is sent.
        viewModel.reserve(
            clinicId = parms?.clinicId!!,
            serviceIds = parms?.serviceIds!!,
            startTime = parms?.startTime,
            reservationDate = parms?.reservationDate,
            animalId = parms?.animal?.id!!,
            description = parms?.description,
            inClinic = parms?.inClinic ?: 0,
            // the address is only sent when the visit is not in the clinic
            addressId = if (parms?.inClinic == 0) parms?.address?.id else null
        )


    }


    private fun setupToolbar() {
        binding.toolbarAddress.tvTitle.text = getString(R.string.review_request)
        binding.toolbarAddress.ivBack.setOnClickListener {
            // Pops back to the previous destination in the navigation stack.
            findNavController().navigateUp()
        }
    }


}
