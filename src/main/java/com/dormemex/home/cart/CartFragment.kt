/*
 * Shows the shopping cart. It requests the cart, flattens every vendor's items into one
 * RecyclerView list, shows the totals in a second list, and keeps viewModel.items as the list that
 * swipe-to-remove indexes into. Row callbacks, clear, coupon apply and coupon remove send requests
 * through HomeCartViewModel. Its shared flows are observed to redraw the screen and to update the
 * host activity's cart badge. The complete button chooses a deep-link destination from login state
 * and whether the branch has delivery.
 */
package com.dormemex.home.cart

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.cart_model.Cart
import com.dormemex.app.data.model.cart_model.CartItem
import com.dormemex.app.data.model.cart_model.Coupon
import com.dormemex.app.data.model.cart_model.TotalsItem
import com.dormemex.home.HomeActivity
import com.dormemex.home.HomeCartViewModel
import com.dormemex.home.R
import com.dormemex.home.cart.adapter.CartAdapter
import com.dormemex.home.databinding.FragmentCartBinding
import com.dormemex.cartfeature.adapters.TotalAdapter
import com.dormemex.utils.customSwipe
import com.dormemex.utils.extention.disposeWith
import com.dormemex.utils.extention.clearTxt
import com.dormemex.utils.extention.disable
import com.dormemex.utils.extention.enable
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.sdk27.coroutines.onClick

@AndroidEntryPoint(BaseFragment::class)
class CartFragment : Hilt_CartFragment(R.layout.fragment_cart),CartListener{

private val binding by FragmentViewBindingDelegate(FragmentCartBinding::class.java, this)
private  val viewModel:HomeCartViewModel by viewModels()
/**
 * Built with this fragment as its CartListener, so row plus, minus and remove events come back to
 * the overrides at the end of the class.
 */
private val adapter by lazy { CartAdapter(this) }
private val totalAdapter by lazy { TotalAdapter() }

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
super.onViewCreated(view, savedInstanceState)

    // Both lists get their layout managers and adapters before the cart is requested and before
    // any flow is observed.
    setupRec()
    sendRequest()
    handleObserve()
    setupActions()
}

    private fun setupActions() {
        binding.ivDelete.onClick { onClear() }
        handleCoupon()
        binding.saveCouponBtn.setOnClickListener {
            viewModel.sendRequestCoupon(binding.etCoupon.text.toString())
        }
        binding.ivRemoveCoupon.setOnClickListener {
            binding.etCoupon.clearTxt()
            viewModel.sendRequestRemoveCoupon()
        }
        binding.completeBtn.setOnClickListener {

            // Only a logged-in user moves on: to the address step when the branch delivers,
            // otherwise straight to the bill. Anyone not logged in goes to login, whatever the
            // branch supports.
            when {
                viewModel.isLogin && viewModel.branchHasDelivery() -> {
                    navigateToMethod()
                }
                viewModel.isLogin && !viewModel.branchHasDelivery() -> {
                    navigateToBillDirectly()
                }
                else -> {
                    navigateToLogin()
                }
            }
        }
        adapter.onClickItem = ::onClickItem

    }

    private fun onClickItem(item: CartItem, position: Int) {
        // The product id, converted to Int, becomes the last path segment of the details deep
        // link.
        val requestUri =
            NavDeepLinkRequest.Builder
                .fromUri("android-app://example.google.app/details_fragment/${item.product?.id?.toInt()}".toUri())
                .build()
        findNavController().navigate(requestUri)
    }

    private fun navigateToBillDirectly() {
        val requestUri = NavDeepLinkRequest.Builder
            .fromUri("android-app://example.google.app/bill_fragment".toUri())
            .build()
        findNavController().navigate(requestUri)
    }

    private fun navigateToLogin() {
        val requestUri =
            NavDeepLinkRequest.Builder
                .fromUri("android-app://example.google.app/login_fragment".toUri())
                .build()
        findNavController().navigate(requestUri)
    }

    private fun navigateToMethod() {
        val requestUri =
            NavDeepLinkRequest.Builder
                .fromUri("android-app://example.google.app/addressFragmentCart".toUri())
                .build()
        findNavController().navigate(requestUri)
    }


    private fun handleCoupon() {
        // RxBinding's textChanges emits the current text on subscribe, so the button state is set
        // once about 300 ms after the view appears. After that, a burst of keystrokes gives one
        // update once typing pauses for 300 ms.
        val typing = binding.etCoupon.textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isNotBlank()) {
                    binding.saveCouponBtn.show()
                    binding.etCoupon.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                } else {
                    binding.saveCouponBtn.hide()
                    binding.etCoupon.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                }

            }
        // A text can arrive after the screen was left within 300 ms: it ends with the view.
        typing.disposeWith(viewLifecycleOwner)
    }

    private fun onClear() {
        // Rows and the local item list are emptied at once, without waiting for the clear request
        // to answer. The complete button is then recomputed from the empty list.
        adapter.clear()
        viewModel.sendRequestClear()
        showEmpty()
        viewModel.items.clear()
        handleButton( viewModel.isAllAvailableItems(viewModel.items))
    }

    private fun showEmpty() {
        binding.emptyCart.root.show()
        binding.groupCart.hide()
    }

    private fun showData(items: List<CartItem>, totals: List<TotalsItem>) {
        handleButton( viewModel.isAllAvailableItems(items))
        // The list passed in by handleCart is the one mutable list that handleCart refills, so
        // viewModel.items is that same object. A later cart result clears and refills it in place,
        // and swipes remove from it directly.
        viewModel.items = items as MutableList
        totalAdapter.swapData(totals)
        binding.emptyCart.root.hide()
        binding.groupCart.show()
    }

    private fun handleButton(allAvailableItems: Boolean) {
        // The button is enabled only when isAllAvailableItems accepts every item.
        if (allAvailableItems) binding.completeBtn.enable() else binding.completeBtn.disable()
    }

    private fun handleObserve() {
        handleCart()
        handleCounter()
        handleSharedFlow(viewModel.plusFlow, onSuccess = {})
        handleSharedFlow(viewModel.minusFlow, onSuccess = {})
        handleSharedFlow(viewModel.flushFlow, onSuccess = {})
        handleSharedFlow(viewModel.removeFlow, onSuccess = {})
        handleSharedFlow(viewModel.couponFlow, onSuccess = {
            showSuccessMsg(getString(R.string.added_coupon))
        })
        handleSharedFlow(viewModel.removeCouponFlow, onSuccess = {
            showSuccessMsg(getString(R.string.deleted_coupon))
        })
    }


    private fun handleCart() {
        // One list is reused by every cart emission. Clearing it before addAll keeps a second
        // emission from doubling the rows.
        val items = mutableListOf<CartItem>()
        handleSharedFlow(viewModel.cartFlow, onSuccess = { data ->
            val it = data as Cart? ?: Cart()
            if (it.vendorsCarts.isNullOrEmpty()) showEmpty()
            else {
                items.clear()
                // Vendor item lists are joined in vendor order. For example, two vendors with 2
                // and 3 items give one list of 5 rows.
                it.vendorsCarts?.map {
                    items.addAll(it.items!!)
                }
                showData(items, it.totals ?: arrayListOf())
                // A cart without a coupon leaves the coupon field as it was.
                handleCoupon(it.coupon)
                adapter.swapData(items)

            }

        })
    }

    private fun handleCoupon(coupon: Coupon?) {
        if (coupon != null) {
            binding.etCoupon.setText(coupon.code.toString())
            binding.ivRemoveCoupon.show()
            binding.saveCouponBtn.show()
        }
    }



    private fun handleCounter() {

        // The host must be HomeActivity; any other host makes the cast throw.
        handleFlow(viewModel.countFlow) {
            (requireActivity() as HomeActivity).showCartCounter(it)
        }
    }


    private fun sendRequest() {
        viewModel.sendRequestCart()
    }

    private fun setupRec() {
        binding.rvItems.layoutManager = WrapContentLinearLayoutManager()
        binding.rvItems.adapter = adapter
        // The callback receives the swiped row's position. That item is removed from
        // viewModel.items at the index of its id, its row is removed at the swiped position, and a
        // remove request goes out with the item id, or 0 when the id is null.
        binding.rvItems.customSwipe(requireContext()) {
            val item = viewModel.items[it]
            val index = viewModel.items.indexOfFirst { cartItem -> cartItem.id == item.id }
            viewModel.items.removeAt(index)
            adapter.removeWithIndex(it)
            viewModel.sendRequestRemove(item.id ?: 0)
        }

        binding.rvTotals.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTotals.adapter = totalAdapter

    }

    // Ignores index errors thrown by RecyclerView while laying out children
    inner class WrapContentLinearLayoutManager :
        LinearLayoutManager(this@CartFragment.requireContext()) {

        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                Log.e("TAG", "meet a IOOBE in RecyclerView")
            }
        }
    }

    override fun onPlus(quantity: Int, pos: Int, id: Int) {
        // Rows stay empty until handleCart swaps in the next cart result.
        adapter.clear()
        viewModel.sendRequestPlus(id, quantity)

    }

    override fun onMinus(quantity: Int, pos: Int, id: Int, size: Int) {
        // This works like onPlus: the rows are emptied first and refilled from the next cart
        // result.
        adapter.clear()
        viewModel.sendRequestMinus(id, quantity)
    }

    override fun onAttachVH(view: View) {

    }

    override fun onRemoveItem(quantity: Int, pos: Int, id: Int, size: Int) {
        // Only the adapter row is removed here; viewModel.items keeps the item until the next cart
        // result refills it.
        adapter.removeWithIndex(pos)
        viewModel.sendRequestRemove(id)
    }

    override fun onErrorQuantityMin(minQuantity: Int) {}

    override fun onErrorQuantityMax(maxQuantity: Int) {
        showErrorMessage(String.format(getString(R.string.min_quant), maxQuantity))
    }
}
