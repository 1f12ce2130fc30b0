/*
 * Lists the payment methods, lets the user pick one, and places the order with the chosen key.
 * onViewCreated sets up the toolbar and list, asks the view model for methods, and disables the
 * complete button until a pick is made. It then subscribes to the methods and order flows. The
 * picked method is kept in one field, which both the button handler and the routing of the order
 * result read.
 */
package com.dormemex.cartfeature.payment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.order_model.OrderModel
import com.dormemex.app.data.model.orders.PaymentMethodInfo
import com.dormemex.app.data.utils.Constants_Api
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.adapters.PaymentAdapter
import com.dormemex.cartfeature.databinding.FragmentPaymentMethodsBinding
import com.dormemex.cartfeature.viewmodel.OrdersViewModel
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.disable
import com.dormemex.utils.extention.enable
import org.jetbrains.anko.bundleOf
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PaymentFragment : Hilt_PaymentFragment(R.layout.fragment_payment_methods) {
    /**
     * Stays null until the user taps a list item. The button is enabled only from that tap, and
     * sendRequestOrder's non-null assertion depends on it.
     */
    private var selectedPaymentInfo: PaymentMethodInfo? = null
    private val binding by FragmentViewBindingDelegate(FragmentPaymentMethodsBinding::class.java, this)
    /**
     * Lazy, so one adapter lives for the whole fragment and is attached to the recycler again each
     * time the view is created.
     */
    private val paymentAdapter by lazy { PaymentAdapter() }
    /**
     * Scoped to this fragment, so it outlives the fragment's view but not the fragment itself.
     */
    private val ordersViewModel by viewModels<OrdersViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleToolbar()
        handleRecMethods()
        sendRequest()
        // Runs on every view creation. After coming back to this screen the button starts
        // disabled, even if selectedPaymentInfo still holds an earlier pick.
        disableButton()
        setupActions()
        handleMethodsObserve()
        handleOrderObserve()
    }

    private fun disableButton() {
        binding.completeBtn.disable()
    }

    private fun handleOrderObserve() {
        // Routing after the order is created: wallet goes to the done screen, bank to the banks
        // screen, and any other key to the web view when there is a page to pay on, else to done.
        handleSharedFlow(ordersViewModel.orderFlow, onSuccess = {
            val order = it as OrderModel
            Log.e("order", it.toString())
            when (selectedPaymentInfo?.key) {
                Constants_Api.Payments.WALLET -> {
                    navigateToDone(order)
                }

                // The complete button sends bank picks straight to the banks screen without
                // requesting an order, so this branch runs only if bank is selected when an order
                // result arrives.
                Constants_Api.Payments.BANK -> {
                    navigateToBankTransfer()
                }

                else -> {
                    // A null selection key also ends up in this branch.
                    if (order.checkoutUrl.isNullOrBlank()) navigateToDone(order)
                    else navigateToWebView(order)
                }
            }
        })
    }

    private fun navigateToWebView(order: OrderModel) {
        // The whole order goes as a JSON string under Bundle_Keys.ORDER, so the receiving screen
        // must parse it back into OrderModel with Gson.
        findNavController().navigate(
            R.id.action_global_webViewFragment,
            bundleOf(Bundle_Keys.ORDER to Gson().toJson(order, OrderModel::class.java))
        )
    }

    private fun navigateToBankTransfer() {
        // Only the selected key is passed, and it is null if nothing has been picked.
        findNavController().navigate(
            R.id.action_global_banksFragment,
            androidx.core.os.bundleOf(Bundle_Keys.PAYMENT to selectedPaymentInfo?.key)
        )
    }
    private fun navigateToDone(order: OrderModel) {
        // Uses the same JSON bundle shape as the web view route, so the done screen reads the
        // order the same way.
        findNavController().navigate(
            R.id.action_global_doneFragment,
            bundleOf(Bundle_Keys.ORDER to Gson().toJson(order, OrderModel::class.java))
        )
    }

    private fun setupActions() {
        paymentAdapter.setOnClickItem(::onClickPayment)
        // Bank payments skip order creation here. Any other key requests an order, and the result
        // comes back through orderFlow.
        binding.completeBtn.setOnClickListener {
            if (Constants_Api.Payments.BANK == selectedPaymentInfo?.key)
                navigateToBankTransfer()
            else {
                sendRequestOrder()
            }
        }
    }

    private fun sendRequestOrder() {
        // The !! throws NullPointerException if this is called before a method is picked. Only the
        // disabled button stops that from happening.
        ordersViewModel.sendRequestOrder(selectedPaymentInfo?.key!!)
    }

    private fun onClickPayment(paymentMethodInfo: PaymentMethodInfo, pos: Int) {
        selectedPaymentInfo = paymentMethodInfo
        // The adapter gets the position so it can mark the new pick. Tapping any item, even the
        // current one, enables the button again.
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
        // Unlike the order observer, this passes Lifecycle.State.CREATED as the state. The result
        // is cast unchecked to a list of PaymentMethodInfo before it replaces the adapter data.
        handleSharedFlow(ordersViewModel.paymentMethods,
            state = Lifecycle.State.CREATED,
            onSuccess = {
                val list = it as List<PaymentMethodInfo>
                paymentAdapter.swapData(list)
            })
    }


    private fun handleRecMethods() {
        binding.rvPaymentMethods.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPaymentMethods.adapter = paymentAdapter
    }

    private fun handleToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.complete_order)
        binding.toolbar.ivBack.setOnClickListener {
            // Pops this screen and leaves any pick unsubmitted.
            findNavController().navigateUp()
        }
    }

}
