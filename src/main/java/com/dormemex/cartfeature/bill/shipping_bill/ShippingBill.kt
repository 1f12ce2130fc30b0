/*
 * Shows the cart bill, with one section per vendor and a totals list, and has the user pick a
 * shipping method for each vendor before moving on to bill review. The address arrives as a JSON
 * string argument, and its id drives the bill request. OrdersViewModel publishes its results
 * through flows that this fragment observes. Shipping picks are stored in the view model's
 * vendorShipping list, and the complete button stays disabled until that list holds one entry per
 * vendor. Pressing the button posts the picks, and the addShipping emission then opens the review
 * screen with the address and shipping method as JSON.
 */
package com.dormemex.cartfeature.bill.shipping_bill

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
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
import com.dormemex.cartfeature.adapters.BillShippingAdapter
import com.dormemex.cartfeature.adapters.TotalAdapter
import com.dormemex.cartfeature.databinding.FragmentBillBinding
import com.dormemex.cartfeature.viewmodel.OrdersViewModel
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.disable
import com.dormemex.utils.extention.enable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ShippingBill : Hilt_ShippingBill(R.layout.fragment_bill) {
    private val binding: FragmentBillBinding by FragmentViewBindingDelegate(FragmentBillBinding::class.java, this)
    private val ordersViewModel: OrdersViewModel by viewModels()
    /**
     * Parsed from the ADDRESS argument in onViewCreated. It stays null if the argument is missing,
     * and the requests then send a null or 0 id.
     */
    private var address: AddressItem? = null
    private val billsAdapter by lazy { BillShippingAdapter() }
    private val totalAdapter by lazy { TotalAdapter() }
    /**
     * Number of vendor carts in the last bill received. It is compared with the vendorShipping
     * count to decide whether the complete button is enabled, and it stays 0 until a bill arrives.
     */
    private var billSize = 0
    /**
     * Latest shipping method picked for any vendor; only this single value is serialized to the
     * review screen.
     */
    private var shippingMethods: ShippingMethods? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleToolbar()
        // Must run before sendRequest, which reads address?.id.
        address = arguments?.getString(Bundle_Keys.ADDRESS)
            ?.let { Gson().fromJson(it, AddressItem::class.java) }
        // Stays disabled until every vendor has a shipping method; see handleButtonComplete.
        binding.completeBtn.disable()
        binding.completeBtn.text= getString(R.string.review_bill)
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

    private fun onClickItem(cartItem: CartItem, pos: Int) {
        val request: NavDeepLinkRequest =
                NavDeepLinkRequest.Builder
                        .fromUri("android-app://example.google.app/details_fragment/${cartItem.product?.id?.toInt()}".toUri())
                        .build()
        findNavController().navigate(request)
    }

    private fun setupActions() {
        billsAdapter.onClickItemShipping = ::onClickItemShipping
        binding.completeBtn.setOnClickListener {
            sendRequestShipping()
        }
    }

    private fun navigateToReview() {
        findNavController().navigate(
            R.id.action_global_reviewBillFragment,
            bundleOf(
                Bundle_Keys.ADDRESS to Gson().toJson(address, AddressItem::class.java),
                Bundle_Keys.SHIPPING to Gson().toJson(shippingMethods, ShippingMethods::class.java),
            )
        )
    }

    private fun sendRequestShipping(){
      // Falls back to id 0 when no address is set. The result comes back through addShipping,
      // which is observed in handleDataObservable.
      ordersViewModel.addVendorShipping(address?.id?:0)
    }

    // Adds or updates the shipping method chosen for the vendor
    private fun onClickItemShipping(par: ShippingMethods, pos: Int,vendor: VendorCart) {
        shippingMethods = par
        // Keeps one entry per vendor: a repeat pick for the same vendor replaces that entry's
        // method id instead of adding a row. For example, picking twice for vendor A and once for
        // vendor B leaves two entries.
        if (ordersViewModel.vendorShipping.isNotEmpty()) {
            val  find =  ordersViewModel.vendorShipping.firstOrNull { it.vendorId==vendor.vendorId }
            if (find==null){
                ordersViewModel.vendorShipping.add(OrdersViewModel.VendorShipping(vendor.vendorId,par.id?:0))
            }else{
                val indexOf =ordersViewModel.vendorShipping.indexOf(find)
                val get =ordersViewModel.vendorShipping[indexOf]
                get.shippingMethodId=par.id!!
            }
        }else{
            ordersViewModel.vendorShipping.add(OrdersViewModel.VendorShipping(vendor.vendorId,par.id?:0))
        }
        handleButtonComplete()
    }

    private fun handleButtonComplete() {
        // With three vendor carts, the button is enabled only after picks for three different
        // vendors.
        if (ordersViewModel.vendorShipping.size==billSize){
            binding.completeBtn.enable()
        }else{
            binding.completeBtn.disable()
        }
    }


    private fun handleDataObservable() {
        handleSharedFlow(ordersViewModel.billFlow) {
            it as BillModel
            handleBill(it.cart?.vendorsCarts)
            // Totals come from the same bill response, so both lists refresh together.
            handleTotals(it.cart?.totals!!)
        }
        handleSharedFlow(ordersViewModel.orderFlow) {
            it as OrderModel
            handleOrder(it)
        }
        // Emits after addVendorShipping completes; this is the only path in this fragment to the
        // review screen.
        handleSharedFlow(ordersViewModel.addShipping) {
            navigateToReview()
        }
    }

    private fun handleOrder(order: OrderModel) {
        // A null or blank checkout URL goes straight to the done screen; otherwise payment
        // continues in the web view.
        if (order.checkoutUrl.isNullOrBlank()) {
            navigateToDone(order)
        } else {
            navigateToWebView(order)
        }
    }

    private fun navigateToWebView(order: OrderModel) {
        findNavController().navigate(
            R.id.action_global_webViewFragment,
            bundleOf(Bundle_Keys.ORDER to Gson().toJson(order, OrderModel::class.java))
        )
    }

    private fun navigateToDone(order: OrderModel) {
        findNavController().navigate(
            R.id.action_global_doneFragment,
            bundleOf(Bundle_Keys.ORDER to Gson().toJson(order, OrderModel::class.java))
        )
    }

    private fun handleTotals(totals: List<TotalsItem>) {
        totalAdapter.swapData(totals)
    }

    private fun handleBill(items: List<VendorCart>?) {
        binding.tvBillsCount.text = String.format(getString(R.string.bill_count), items?.size)
        billsAdapter.swapData(items!!)
        // Because billSize is updated here, a bill refresh changes how many picks the complete
        // button needs.
        billSize=items.size
    }

    private fun sendRequest() {
        ordersViewModel.sendRequestBill(address?.id)
    }

    private fun handleToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.bill)
        binding.toolbar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
