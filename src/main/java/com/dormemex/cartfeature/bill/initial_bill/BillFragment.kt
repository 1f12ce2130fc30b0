/*
 * Shows the bill for the current cart as a list of per-vendor bills plus a list of totals. When
 * the view is created, it reads the delivery address and asks OrdersViewModel for the bill. It
 * then renders whatever arrives on the view model's bill, remove-bill and order flows. Removing a
 * vendor bill updates the list locally, then asks the view model to remove it, and the reply
 * redraws both lists. Edit opens the cart screen through a deep link. Complete moves on to
 * shipping, carrying the address forward as JSON.
 */
package com.dormemex.cartfeature.bill.initial_bill

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.address_model.AddressItem
import com.dormemex.app.data.model.bill.BillModel
import com.dormemex.app.data.model.cart_model.CartItem
import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.model.cart_model.TotalsItem
import com.dormemex.app.data.model.cart_model.VendorCart
import com.dormemex.app.data.model.order_model.OrderModel
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.adapters.BillsAdapter
import com.dormemex.cartfeature.adapters.TotalAdapter
import com.dormemex.cartfeature.databinding.FragmentBillBinding
import com.dormemex.cartfeature.viewmodel.OrdersViewModel
import com.dormemex.resources_utils.Bundle_Keys
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class BillFragment : Hilt_BillFragment(R.layout.fragment_bill) {
    private val ordersViewModel: OrdersViewModel by viewModels()
    private val binding by FragmentViewBindingDelegate(FragmentBillBinding::class.java, this)
    private val billsAdapter by lazy { BillsAdapter() }
    private val totalAdapter by lazy { TotalAdapter() }
    /**
     * The address is kept parsed so that Complete can serialize it again. It stays null if neither
     * the arguments nor the nav args supplied a string.
     */
    private var address: AddressItem? = null
    private val args by navArgs<BillFragmentArgs>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleToolbar()
        // The raw ADDRESS bundle key is checked first and the safe-args value is only a fallback.
        // Whichever string is found is parsed once with Gson into an AddressItem.
        address =
            (arguments?.getString(Bundle_Keys.ADDRESS)
                ?: args.address)?.let { Gson().fromJson(it, AddressItem::class.java) }
        // The recycler views get their layout managers and adapters before the bill is requested
        // or any flow result is handled.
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

    private fun onClickItem(cartItem: CartItem, i: Int) {
        findNavController().navigate(
            NavDeepLinkRequest.Builder.fromUri(
                "android-app://example.google.app/details_fragment/${cartItem.product?.id?.toInt()}".toUri()
            ).build()
        )
    }

    private fun setupActions() {
        billsAdapter.setOnClickEditBill(::onClickEdit)
        billsAdapter.setOnClickRemoveBill(::onClickRemove)
        // The current address is re-encoded with Gson under the same Bundle_Keys.ADDRESS key that
        // this fragment reads on arrival.
        binding.completeBtn.setOnClickListener {
            findNavController().navigate(
                R.id.action_global_shippingBillFragment,
                bundleOf(Bundle_Keys.ADDRESS to Gson().toJson(address, AddressItem::class.java))
            )
        }
    }

    /**
     * The row at pos leaves the adapter at once. The removal request is sent by vendorId, not by
     * position, and its CartModel reply through removeBillFlow then replaces both lists.
     */
    private fun onClickRemove(vendorCart: VendorCart, pos: Int) {
        billsAdapter.removeWithIndex(pos).also {
            ordersViewModel.removeBill(vendorCart.vendorId)
        }
    }

    /**
     * The vendorCart and pos arguments are not used here. Every edit tap opens the same cart
     * screen, whichever vendor was tapped.
     */
    private fun onClickEdit(vendorCart: VendorCart, pos: Int) {
        findNavController().navigate(
            NavDeepLinkRequest.Builder.fromUri(
                "android-app://example.google.app/cart_fragment".toUri()
            ).build()
        )
    }

    private fun handleDataObservable() {
        // The bill flow delivers a BillModel. Its vendor carts feed the bill list and its totals
        // feed the totals list.
        handleSharedFlow(ordersViewModel.billFlow, onSuccess = {
            it as BillModel
            handleBill(it.cart?.vendorsCarts)
            handleTotals(it.cart?.totals!!)
        })
        // The remove-bill flow delivers a CartModel rather than a BillModel, but the same cart
        // fields are read from it, so both lists are fully replaced.
        handleSharedFlow(
            ordersViewModel.removeBillFlow,
            onSuccess = {
                it as CartModel
                handleBill(it.cart?.vendorsCarts)
                handleTotals(it.cart?.totals!!)
            }
        )
        handleSharedFlow(
            ordersViewModel.orderFlow,
            onSuccess = { handleOrder(it as OrderModel) }
        )
    }

    /**
     * A null, empty or whitespace-only checkoutUrl goes to the done screen. Any other value, for
     * example a payment page address, opens the web view. Both destinations receive the whole
     * order as JSON under Bundle_Keys.ORDER.
     */
    private fun handleOrder(order: OrderModel) {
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
        // The heading shows the number of vendor bills. For example, three vendor carts fill the
        // bill_count string with 3.
        binding.tvBillsCount.text =
            String.format(getString(R.string.bill_count), items?.size)
        billsAdapter.swapData(items!!)
    }

    private fun sendRequest() {
        ordersViewModel.sendRequestBill()
    }

    private fun handleToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.bill)
        // Back returns to the previous destination in the nav stack rather than going to a fixed
        // screen.
        binding.toolbar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

}
