/*
 * Lets the user pick a payment method for a clinic reservation and then completes it. The
 * reservation arrives as a JSON string under Bundle_Keys.ORDER and is parsed once when the view is
 * created. The list of methods is requested from OrdersViewModel and fed into PaymentAdapter.
 * Tapping a method stores it in selectedPaymentInfo, highlights its row and enables the complete
 * button. The button then either goes straight to bank transfer or asks ClinicViewModel to create
 * the reservation, and the resulting order is routed by the stored method key.
 */
package com.dormemex.reservationfeature.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.orders.PaymentMethodInfo
import com.dormemex.app.data.model.reservation_model.ReservationModel
import com.dormemex.app.data.utils.Constants_Api
import com.dormemex.cartfeature.adapters.PaymentAdapter
import com.dormemex.cartfeature.databinding.FragmentPaymentMethodsBinding
import com.dormemex.cartfeature.viewmodel.OrdersViewModel
import com.dormemex.reservationfeature.R
import com.dormemex.reservationfeature.clinic_details.ClinicViewModel
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.disable
import com.dormemex.utils.extention.enable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PaymentFragment:Hilt_PaymentFragment(R.layout.fragment_payment_methods) {
    private val binding by FragmentViewBindingDelegate(FragmentPaymentMethodsBinding::class.java, this)
    private val paymentAdapter by lazy {
        PaymentAdapter()
    }
    private val ordersViewModel: OrdersViewModel by viewModels()
    private val reservationViewModel: ClinicViewModel by viewModels()
    /**
     * Null until a row is tapped; the button handler, the order observer and the bank-transfer
     * navigation all read it.
     */
    private var selectedPaymentInfo: PaymentMethodInfo?=null
    /**
     * Null when the ORDER argument is missing; its record id is what gets sent to
     * createReservation.
     */
    private var reservation: ReservationModel?=null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reservation= arguments?.getString(Bundle_Keys.ORDER)?.let { Gson().fromJson(it, ReservationModel::class.java) }
        handleToolbar()
        handleRecMethods()
        sendRequest()
        // Runs before any click handler is set, so the button starts disabled; only onClickPayment
        // enables it, which keeps sendRequestOrder from running without a selection.
        disableButton()
        setupActions()
        handleMethodsObserve()
        handleOrderObserve()

    }

    private fun disableButton() {
        binding.completeBtn.disable()
    }

    // Routes the created order to the screen matching the chosen payment method
    private fun handleOrderObserve() {
        // Example: key WALLET goes to the done screen with the new order, BANK goes to the banks
        // screen, and any other key, null included, goes to the online payment screen.
        handleSharedFlow(reservationViewModel.orderFlow
            , onSuccess = {
                val order = it as ReservationModel
                val key= selectedPaymentInfo?.key
                if(key == Constants_Api.Payments.WALLET){
                    navigateToDone(order)
                }
                else if(key == Constants_Api.Payments.BANK){
                    navigateToBankTransfer()
                }
                else{
                    navigateToWebView(order)

                }



            }
        )
    }

    private fun navigateToWebView(order:ReservationModel) {
        findNavController().navigate(R.id.action_global_onlinePaymentFragment,
            org.jetbrains.anko.bundleOf(Bundle_Keys.ORDER to Gson().toJson(order, ReservationModel::class.java)))
    }

    private fun navigateToBankTransfer() {
        // Sends the reservation parsed from the arguments, not a newly created order, together
        // with the selected method key.
        findNavController().navigate(R.id.action_global_banksClinicFragment,
            bundleOf(Bundle_Keys.ORDER to Gson().toJson(reservation, ReservationModel::class.java)
                , Bundle_Keys.PAYMENT to selectedPaymentInfo?.key))
    }

    private fun navigateToDone(order:ReservationModel) {
        findNavController().navigate(R.id.action_global_doneClinicFragment,
            org.jetbrains.anko.bundleOf(Bundle_Keys.ORDER to Gson().toJson(order, ReservationModel::class.java)))
    }

    private fun setupActions() {
        paymentAdapter.setOnClickItem(::onClickPayment)
        binding.completeBtn.setOnClickListener {
            // Bank transfer skips createReservation here and navigates at once; every other method
            // first creates the reservation and then waits for orderFlow.
            if(Constants_Api.Payments.BANK == selectedPaymentInfo?.key){
                navigateToBankTransfer()
            }
            else
            sendRequestOrder()
        }
    }


    private fun sendRequestOrder() {
        // The !! throws if no method is selected; the button is enabled only after onClickPayment
        // has set one.
        val payment = selectedPaymentInfo?.key!!
        val reservationId= reservation?.record?.id
        reservationViewModel.createReservation(reservationId.toString(),payment)
    }

    private fun onClickPayment(paymentMethodInfo: PaymentMethodInfo, pos: Int) {
        selectedPaymentInfo=paymentMethodInfo
        paymentAdapter.updateSelectedItem(pos)
        enableButton()
    }

    private fun enableButton() {
        binding.completeBtn.enable()
    }

    private fun sendRequest() {
        ordersViewModel.paymentMethods()
    }

    private fun handleMethodsObserve() {
        // Passes CREATED as the lifecycle state, while the order observer relies on the helper's
        // default.
        handleSharedFlow(ordersViewModel.paymentMethods, Lifecycle.State.CREATED
            , onSuccess = {data->
                paymentAdapter.swapData(data as List<PaymentMethodInfo>)
            }
        )
    }

    private fun handleRecMethods() {
        with(binding.rvPaymentMethods){
            layoutManager= LinearLayoutManager(requireContext())
            adapter=paymentAdapter

        }
    }

    private fun handleToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.complete_order)
        binding.toolbar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

    }
}
