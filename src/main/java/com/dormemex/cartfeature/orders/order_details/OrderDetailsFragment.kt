/*
 * Shows the details of one order and lets the user re-order it, complain about it or rate its
 * products. onViewCreated first takes the order from a JSON argument or, failing that, from the
 * order id argument, then asks OrdersViewModel for the full order by that id. Screen content is
 * filled only when the view model's orderFlow emits. Each user action calls a view model method,
 * and its matching flow shows a success message. The toolbar back icon and the system back button
 * both go through handleBack.
 */
package com.dormemex.cartfeature.orders.order_details

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.address_model.AddressItem
import com.dormemex.app.data.model.cart_model.CartItem
import com.dormemex.app.data.model.cart_model.VendorCart
import com.dormemex.app.data.model.order_model.OrderModel
import com.dormemex.app.data.model.order_model.Record
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.adapters.BillReviewAdapter
import com.dormemex.cartfeature.adapters.OrderItemAdapter
import com.dormemex.cartfeature.databinding.FragmentDetailsOrderBinding
import com.dormemex.cartfeature.orders.order_details.dialog.BottomSheetComplain
import com.dormemex.cartfeature.rate.BottomSheetRate
import com.dormemex.cartfeature.viewmodel.OrdersViewModel
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.utils.extention.formatFloat
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.navigateDeepLink
import com.dormemex.utils.extention.show
import com.dormemex.utils.extention.startActivityWithAnimationOutPackage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class OrderDetailsFragment : Hilt_OrderDetailsFragment(R.layout.fragment_details_order) {

    /**
     * Holds at least the id used by every request; it is assigned in onViewCreated before
     * sendRequest reads it with !!.
     */
    private var order: Record? = null
    private val binding by FragmentViewBindingDelegate(FragmentDetailsOrderBinding::class.java, this)
    private val viewModel: OrdersViewModel by viewModels()
    private val billsAdapter by lazy { BillReviewAdapter() }
    private val itemsAdapter by lazy { OrderItemAdapter() }
    private val args: OrderDetailsFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Use the order passed as JSON, otherwise build one from the order id argument
        order = arguments?.getString(Bundle_Keys.ORDER)?.let {
            Gson().fromJson(it, Record::class.java)
        } ?: Record(id = args.orderId!!.toInt())
        handleToolbar()
        // Must come after the assignment above, since sendRequest dereferences order.
        sendRequest()
        handleOrderDetailsObservable()
        handleComplain()
        setupRec()
        setupActions()
        // The callback is bound to the view lifecycle, so it is removed with the view, and system
        // back behaves like the toolbar back icon.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBack()
        }
    }

    private fun handleComplain() {
        handleSharedFlow(this@OrderDetailsFragment, viewModel.complainFlow) {
            showSuccessMsg(getString(R.string.complain_sent_successfully))
        }
    }

    // When opened from a notification, go back to the home screen instead of navigating up
    private fun handleBack() {
        // getBoolean gives false for a missing key, so with no arguments or without the
        // notification flag the fragment simply navigates up.
        if (arguments != null) {
            if (arguments?.getBoolean(Bundle_Keys.IS_NOTIF) == true) {
                // HomeActivity is started by class name and the current activity is finished, so
                // back does not return to this screen.
                requireActivity().startActivityWithAnimationOutPackage("com.dormemex.home.HomeActivity")
                requireActivity().finish()
            } else findNavController().navigateUp()
        } else
            findNavController().navigateUp()
    }

    private fun setupActions() {
        billsAdapter.setOnClickItemProduct(::onClickProduct)
        itemsAdapter.onClickItem = ::onClickProduct
        // The position is ignored; the sheet's rate and text go to rateOrder with type "product"
        // and the product id as a string, and rateOrderFlow shows the confirmation.
        itemsAdapter.onClickItemRate = { item, _ ->
            BottomSheetRate("product") { rate, text ->
                viewModel.rateOrder("product", productId = item.product?.id?.toString(), comment = text, rate = rate)
            }.show(requireActivity().supportFragmentManager, "rate")
        }
        binding.reOrderBtn.setOnClickListener {
            // Success comes back through reOrderFlow, which shows a message and opens the cart.
            viewModel.reOrder(order?.id.toString())
        }
        binding.reportBtn.setOnClickListener {
            val dialog = BottomSheetComplain { text ->
                viewModel.sendComplain(order?.id, complain = text ?: "")
            }
            dialog.show(requireActivity().supportFragmentManager, "report")
        }
    }

    /**
     * position is unused; it exists so this method fits both adapters' click signatures.
     */
    private fun onClickProduct(item: CartItem, position: Int) {
        val uri =
            Uri.parse("android-app://example.google.app/details_fragment/${item.product?.id?.toInt()}")
        val request = NavDeepLinkRequest.Builder.fromUri(uri).build()

        findNavController().navigate(request)
    }


    private fun setupRec() {
        binding.billLay.rvBills.layoutManager = LinearLayoutManager(requireContext())
        binding.billLay.rvBills.adapter = billsAdapter
        binding.rvRateItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRateItems.adapter = itemsAdapter
    }

    private fun handleToolbar() {
        binding.toolbar.ivBack.setOnClickListener {
            handleBack()
        }
        binding.toolbar.tvTitle.text = getString(R.string.show_order)
    }


    private fun handleOrderDetailsObservable() {
        handleSharedFlow(this, viewModel.orderFlow) { data ->
            handleOrderDetails(data as OrderModel)
        }

        handleSharedFlow(this, viewModel.reOrderFlow) {
            showSuccessMsg(getString(R.string.add_cart_success))
            navigateDeepLink("cart_fragment")

        }
        handleSharedFlow(this, viewModel.rateOrderFlow) { it ->
            showSuccessMsg(getString(R.string.order_rated))
        }
    }

    private fun handleOrderDetails(orderDetails: OrderModel) {
        binding.apply {
            tvId.text = "#${orderDetails.record?.id}"
            tvStatus.text = orderDetails.record?.textStatus
            // A null order colour falls back to black.
            tvStatus.setTextColor(Color.parseColor(orderDetails.record?.orderColor ?: "#000000"))
            tvPaymentMethod.text = orderDetails.record?.paymentMethod?.label
            tvShippingMethod.text = orderDetails.record?.shippingMethod?.name
            tvMerchant.text =
                orderDetails?.record?.vendor?.run { name ?: commercialName }
            tvTimeDate.text = orderDetails.record?.createdAt?.text
                // The currency comes from the stored user when one is loaded, and otherwise from
                // currency.label.
                tvOrderValue.text = orderDetails.record?.totalPrice?.formatFloat(
                    getBaseRepository(requireContext()).loadUser()?.currency?:currency.label!!)


                // An order without an address hides the address card; otherwise handleAddress
                // fills it and the card is shown.
                orderDetails.record?.address?.run {
                    handleAddress(this)
                    addressLay.root.show()
                } ?: addressLay.root.hide()

            orderDetails.record?.notes.run {
                // isNullOrBlank covers both a missing note and an empty or whitespace-only note,
                // so either case hides the note view.
                if (this.isNullOrBlank()) binding.tvNote.hide()
                else {
                    binding.tvNote.show()
                    binding.tvNote.text = this
                }
            }
            // items must be non-null here. Both adapters receive the same list: the items adapter
            // gets it directly, while the bills adapter gets one VendorCart with id 0 wrapping all
            // items together with the order totals.
            orderDetails.record?.items!!.let {
                Log.e("items1",it.toString())
                // A received order lists its products once more, each with its rate action.
                rvRateItems.visibility = if (orderDetails.record?.status in listOf("delivered", "completed")) View.VISIBLE else View.GONE
                itemsAdapter.swapData(it)
                billsAdapter.swapData(
                    listOf(
                        VendorCart(
                            0,
                            items = it,
                            bill = orderDetails.record?.totals
                        )
                    )
                )
            }

        }
    }

    private fun handleAddress(it: AddressItem) = binding.addressLay.apply {
        root.show()
        tvCountry.text = it.city?.name
        // A non-blank first name shows as first and last name joined by a space, e.g. "A" and "B"
        // give "A B"; otherwise the single name field is used.
        tvName.text = if (it.firstName.isNullOrBlank()) it.name else "${it.firstName} ${it.lastName}"
        addressTextView.text = it.address
        tvPhone.text = "966${it.phone}"
    }

    private fun sendRequest() {

        // The result is not returned here; it arrives asynchronously on orderFlow and is rendered
        // by handleOrderDetails.
        viewModel.getSingleOrder(order!!.id)

    }

    private fun sendRequestUpdate() {

        viewModel.getSingleUpdateOrder(order!!.id)

    }


}
