/*
 * Shows the bill review screen: it decodes an address and a shipping method from JSON arguments,
 * asks OrdersViewModel for the bill, and fills a vendor-cart list and a totals list when billFlow
 * succeeds. An order arriving on orderFlow goes to a web view as JSON when it carries a checkout
 * URL, and to the done screen otherwise. The payment button and product taps also navigate onward,
 * the latter through a deep link.
 */
package com.dormemex.cartfeature.bill.review_bill

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.address_model.AddressItem
import com.dormemex.app.data.model.bill.BillModel
import com.dormemex.app.data.model.cart_model.CartItem
import com.dormemex.app.data.model.cart_model.TotalsItem
import com.dormemex.app.data.model.cart_model.VendorCart
import com.dormemex.app.data.model.order_model.OrderModel
import com.dormemex.app.data.model.orders.ShippingMethods
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.adapters.BillReviewAdapter
import com.dormemex.cartfeature.adapters.TotalAdapter
import com.dormemex.cartfeature.databinding.FragmentBillBinding
import com.dormemex.cartfeature.viewmodel.OrdersViewModel
import com.dormemex.resources_utils.Bundle_Keys
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ReviewBillFragment : Hilt_ReviewBillFragment(R.layout.fragment_bill) {
    private val binding by FragmentViewBindingDelegate(FragmentBillBinding::class.java, this)
    private val ordersViewModel: OrdersViewModel by viewModels()
    private val billsAdapter by lazy { BillReviewAdapter() }
    private val totalAdapter by lazy { TotalAdapter() }
    private var address: AddressItem? = null
    private var itemMethod: ShippingMethods? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleToolbar()
        // Gson throws on malformed JSON, so a bad argument fails view creation; a missing key
        // leaves the field null.
        address =
            arguments?.getString(Bundle_Keys.ADDRESS)?.let { Gson().fromJson(it, AddressItem::class.java) }

        itemMethod =
            arguments?.getString(Bundle_Keys.SHIPPING)?.let { Gson().fromJson(it, ShippingMethods::class.java) }
        binding.completeBtn.text = getString(R.string.payment)
        // Lists get their layout managers and adapters before the request and observers, so any
        // swapData call lands on configured lists.
        handleRecs()
        sendRequest()
        handleDataObservable()
        setupActions()
    }

    private fun handleRecs() {
        binding.billLay.rvBills.layoutManager = LinearLayoutManager(requireContext())
        binding.billLay.rvBills.adapter = billsAdapter
        binding.billLay.rvBillTotal.layoutManager = LinearLayoutManager(requireContext())
        binding.billLay.rvBillTotal.adapter = totalAdapter
    }

    private fun setupActions() {
        billsAdapter.setOnClickItemProduct(::onClickProduct)
        binding.completeBtn.setOnClickListener {
            // Navigates by action id with no bundle, so address and itemMethod are not passed to
            // the payment screen.
            findNavController().navigate(R.id.action_global_paymentFragment)
        }
    }

    private fun onClickProduct(item: CartItem, position: Int) {
        // A null product or id puts the text "null" into the path.
        val uri = Uri.parse("android-app://example.google.app/details_fragment/${item.product?.id?.toInt()}")
        val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
        findNavController().navigate(request)
    }

    private fun handleDataObservable() {
        // Each success payload is cast to the expected model; a cart or totals of null makes the
        // !! throw.
        handleSharedFlow(this, ordersViewModel.billFlow, onSuccess = {
            val it = (it as BillModel)
            handleBill(it.cart?.vendorsCarts)
            handleTotals(it.cart?.totals!!)
        })
        handleSharedFlow(this, ordersViewModel.orderFlow, onSuccess = {
            val it = (it as OrderModel)
            handleOrder(it)
        })
    }

    private fun handleOrder(it: OrderModel) {
        // A null, empty or whitespace-only checkoutUrl all count as absent and lead to the done
        // screen.
        if (!it.checkoutUrl.isNullOrBlank()) {
            navigateToWebView(it)
        } else {
            navigateToDone(it)
        }
    }

    private fun navigateToWebView(it: OrderModel) {
        // The full order is serialized with Gson under Bundle_Keys.ORDER, the same key
        // navigateToDone uses.
        findNavController().navigate(
            R.id.action_global_webViewFragment,
            bundleOf(Bundle_Keys.ORDER to Gson().toJson(it, OrderModel::class.java))
        )
    }

    private fun navigateToDone(it: OrderModel) {
        findNavController().navigate(
            R.id.action_global_doneFragment,
            bundleOf(Bundle_Keys.ORDER to Gson().toJson(it, OrderModel::class.java))
        )
    }

    private fun handleTotals(list: List<TotalsItem>) {
        totalAdapter.swapData(list)
    }

    private fun handleBill(list: List<VendorCart>?) {
        // With three vendor carts, size 3 fills the bill_count format; a null list formats as
        // "null" just before the !! below throws.
        binding.tvBillsCount.text = String.format(getString(R.string.bill_count), list?.size)
        billsAdapter.swapData(list!!)
    }

    private fun sendRequest() {
        ordersViewModel.sendRequestBill()
    }

    private fun handleToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.bill)
        binding.toolbar.ivBack.setOnClickListener {
            // Pops back to the previous destination rather than a fixed one.
            findNavController().navigateUp()
        }
    }
}
