/*
 * Shows the user's favourite products or clinics on one screen, with a pair of toggle buttons
 * switching between a two-column product grid and a vertical clinic list. Both tabs use the same
 * wish-list request on the activity-scoped ProductsViewModel. A single collector of its wishsFlow
 * picks which list of the RecordWish to display by reading isClinic when the result arrives, so
 * isClinic must be set before sendRequestFavourites is called, as both button listeners do.
 * Product callbacks arrive through ProductListener and clinic callbacks through function
 * references assigned to ClinicAdapter; unliking a row removes it locally and tells a view model.
 */
package com.dormemex.home.wishlist

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.model.clinics_model.Clinic
import com.dormemex.app.data.model.orders.Product
import com.dormemex.app.data.model.orders.Vendor
import com.dormemex.app.data.model.wishlist_model.RecordWish
import com.dormemex.home.HomeActivity
import com.dormemex.home.R
import com.dormemex.home.clinics.ClinicAdapter
import com.dormemex.home.databinding.FragmentFavouritesBinding
import com.dormemex.home.products.ProductsViewModel
import com.dormemex.reservationfeature.clinic_details.ClinicViewModel
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.searchfeature.adapter.ProductAdapter
import com.dormemex.searchfeature.listenrs.ProductListener
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.invisible
import com.dormemex.utils.extention.navigateDeepLink
import com.dormemex.utils.extention.selectDrawing
import com.dormemex.utils.extention.show
import com.dormemex.utils.extention.unSelectDrawing

@AndroidEntryPoint(BaseFragment::class)
class WishListFragment : Hilt_WishListFragment(R.layout.fragment_favourites), ProductListener {

    private val binding by FragmentViewBindingDelegate(FragmentFavouritesBinding::class.java, this)
    /**
     * Scoped to the host activity, so this ProductsViewModel, with its wishsFlow and cartFlow, is
     * the same instance other fragments of that activity get.
     */
    private val viewModel: ProductsViewModel by activityViewModels()
    private val productAdapter by lazy { ProductAdapter() }
    private val clinicAdapter by lazy { ClinicAdapter() }
    /**
     * Fragment-scoped and used here only to add or remove clinic favourites.
     */
    private val clinicViewModel: ClinicViewModel by viewModels()
    /**
     * Page passed to every wish-list request; onDestroyView resets it to 1 so a recreated view
     * starts from the first page.
     */
    private var pageNumber = 1
    private var totalPages: Int = 0
    /**
     * Selects the active tab and is read by the success and progress handlers. As a fragment field
     * it keeps its value when only the view is recreated, which is why onViewCreated branches on
     * it.
     */
    private var isClinic:Boolean=false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecProducts()
        setupRecClinics()
        setupListener()
        setupObservables()
        setupToolbar()
        // Both branches send the same request; they differ only in which button is drawn as
        // selected and which list is visible.
        if(isClinic){
            sendRequestFavourites()
            reservationState()
        } else {
            sendRequestFavourites()
            defaultState()
        }
        setupActions()
    }

    private fun defaultState() {
        binding.btnProducts.selectDrawing(com.dormemex.cartfeature.R.color.black, com.dormemex.cartfeature.R.drawable.bg_selected_order)
        binding.btnClinics.unSelectDrawing(com.dormemex.cartfeature.R.color.black, com.dormemex.cartfeature.R.drawable.bg_not_selected_order)
        binding.rvClinics.hide()
        binding.rvProducts.show()
    }

    private fun reservationState() {
        binding.btnClinics.selectDrawing(com.dormemex.cartfeature.R.color.black, com.dormemex.cartfeature.R.drawable.bg_selected_order)
        binding.btnProducts.unSelectDrawing(com.dormemex.cartfeature.R.color.black, com.dormemex.cartfeature.R.drawable.bg_not_selected_order)
        binding.rvClinics.show()
        binding.rvProducts.hide()
    }

    /**
     * For a visitor who taps a favourite, this shows the visitor dialog, whose action opens the
     * login screen through a deep link request.
     */
    override fun onAnonymousClickFav() {
        (requireActivity() as BaseActivity).showVisitorDialog(binding.root){
            val request =
                NavDeepLinkRequest.Builder.fromUri("android-app://example.google.app/login_fragment".toUri())
                    .build()
            findNavController().navigate(request)
        }
    }

    private fun setupActions() {
        productAdapter.onEmpty = ::onEmpty
        clinicAdapter.onClickItem = ::onClickItemClinic
        clinicAdapter.onClickItemFav = ::onClickFav
        // Both adapters are cleared before the request so rows from the other tab are not shown
        // while the new result loads.
        binding.btnClinics.setOnClickListener {
            isClinic = true
            clinicAdapter.clear()
            productAdapter.clear()
            binding.rvProducts.hide()
            binding.rvClinics.show()
            binding.btnClinics.selectDrawing(com.dormemex.cartfeature.R.color.black, com.dormemex.cartfeature.R.drawable.bg_selected_order)
            binding.btnProducts.unSelectDrawing(com.dormemex.cartfeature.R.color.black, com.dormemex.cartfeature.R.drawable.bg_not_selected_order)
            sendRequestFavourites()
        }
        binding.btnProducts.setOnClickListener {
            isClinic = false
            clinicAdapter.clear()
            productAdapter.clear()
            binding.rvClinics.hide()
            binding.rvProducts.show()
            binding.btnProducts.selectDrawing(com.dormemex.cartfeature.R.color.black, com.dormemex.cartfeature.R.drawable.bg_selected_order)
            binding.btnClinics.unSelectDrawing(com.dormemex.cartfeature.R.color.black, com.dormemex.cartfeature.R.drawable.bg_not_selected_order)
            sendRequestFavourites()
        }
    }

    private fun onClickItemClinic(clinic: Clinic, pos: Int) {
        navigateDeepLink("clinicDetails/${clinic.id}")
    }

    /**
     * The size is the list size before this removal, so a size of 1 means the list is about to
     * become empty. For example, with size 1 and pos 0, the empty layout is shown, the request is
     * sent, and row 0 is removed, leaving no rows.
     */
    private fun onClickFav(clinic: Clinic, pos: Int, size: Int) {
        if (size == 1) {
            showEmpty()
        }
        sendRequestLike(clinic.inWishList, clinic)
        clinicAdapter.removeWithIndex(pos)
    }

    private fun sendRequestLike(inWishList: Boolean?, clinic: Clinic?) {
        // Comparing with true makes a null inWishList take the remove branch.
        if (inWishList == true)
            clinicViewModel.addToFavouritesClinic(clinic?.id)
        else
            clinicViewModel.removeFavouriteClinic(clinic?.id)
    }

    /**
     * Assigned to productAdapter.onEmpty in setupActions, so the product adapter can switch the
     * screen to its empty layout.
     */
    private fun onEmpty() {
        showEmpty()
    }

    private fun sendRequestFavourites() {
        viewModel.sendRequestWishs(pageNumber)
    }

    private fun setupToolbar() {
        binding.toolbar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbar.tvTitle.text = getString(R.string.favourites)
    }

    private fun setupListener() {
        productAdapter.setProductListeners(this)
    }

    private fun setupObservables() {
        observableProducts()
        observeCount()
    }

    private fun observeCount() {
        // The badge uses the customer's count, then the guest's, then 0. With no customer and a
        // guest total of 3, the badge shows 3.
        handleSharedFlow(viewModel.cartFlow, onSuccess = {
            val item = (it as CartModel)
            (requireActivity() as HomeActivity).showCartCounter(item.customer?.totalCartProducts ?: item.guest?.totalCartProducts ?: 0)

        })
    }

    private fun observableProducts() {
        // The progress callbacks hide both lists while loading and then restore only the list that
        // matches isClinic.
        handleSharedFlow(viewModel.wishsFlow,
            onShowProgress = {
                showContainerProgress()
            },
            onHideProgress = {
                hideContainerProgress()
            }, onSuccess = {
                val item = (it as RecordWish)
                if (isClinic) {
                    // A null or empty list shows the empty layout; the elvis fallback below only
                    // satisfies the non-null parameter type.
                    if (item.clinics.isNullOrEmpty())
                        showEmpty()
                    else
                        showClinics(item.clinics ?: emptyList())
                } else {
                    if (item.products.isNullOrEmpty())
                        showEmpty()
                    else
                        showProducts(item.products ?: emptyList())
                }
            })
    }


    private fun showClinics(results: List<Clinic>) {
        clinicAdapter.swapData(results)
    }

    private fun showProducts(results: List<Product>) {
        productAdapter.swapData(results)
    }

    /**
     * Covers the whole content area: both lists and the empty layout are hidden, and the footer
     * spinner keeps its space while invisible.
     */
    private fun showContainerProgress() {
        binding.prgNormal.show()
        binding.rvProducts.hide()
        binding.rvClinics.hide()
        binding.prgBottom.invisible()
        binding.emptyLay.root.hide()
    }

    /**
     * The empty layout is left as it is; showContainerProgress has already hidden it.
     */
    private fun hideContainerProgress() {
        binding.prgNormal.hide()
        if(isClinic){
            binding.rvClinics.show()
            binding.rvProducts.hide()
        }
        else {
            binding.rvProducts.show()
            binding.rvClinics.hide()
        }
        binding.prgBottom.invisible()
    }

    /**
     * Leaves the lists in place and shows only the footer spinner, for loading below rows that are
     * already shown.
     */
    private fun showBottomProgress() {
        binding.prgNormal.hide()
        binding.prgBottom.show()
        binding.emptyLay.root.hide()
    }

    private fun hideBottomProgress() {
        binding.prgNormal.hide()
        if(isClinic){
            binding.rvClinics.show()
            binding.rvProducts.hide()
        }
        else{
            binding.rvProducts.show()
            binding.rvClinics.hide()
        }
        Log.e("hide", "bottom")
        binding.prgBottom.invisible()
    }

    /**
     * Only the product adapter is cleared here; clinic rows are removed one at a time in
     * onClickFav or by the tab buttons.
     */
    private fun showEmpty() {
        binding.prgNormal.hide()
        binding.prgBottom.invisible()
        binding.emptyLay.root.show()
        binding.rvProducts.hide()
        binding.rvClinics.hide()
        productAdapter.clear()
        Log.e("hide", "empty")
    }

    private fun setupRecProducts() {
        binding.rvProducts.apply {
            // Two columns, so the products fill the grid in pairs.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = productAdapter
        }
    }

    private fun setupRecClinics() {
        binding.rvClinics.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = clinicAdapter
        }
    }

    /**
     * True while pageNumber has not passed totalPages. For example, page 2 of 2 gives true and
     * page 3 of 2 gives false.
     */
    private fun hasNext() = pageNumber <= totalPages
    private fun clearPaging() {
        pageNumber = 1
    }

    /**
     * The product id is converted to Int before it is placed in the details deep link.
     */
    override fun onClickItem(product: Product, position: Int?) {
        val request =
            NavDeepLinkRequest.Builder.fromUri("android-app://example.google.app/details_fragment/${product.id?.toInt()}".toUri())
                .build()
        findNavController().navigate(request.uri!!)
    }

    override fun onAddToCart(product: Product, position: Int?, quantity: Int?, vendor: Int?) {
        // A product without a vendor is sent with vendor id 0.
        viewModel.addToCart(product.id.toString(), product.vendor?.id ?: 0, quantity.toString())
    }

    override fun onClickItemFav(product: Product, isLike: Boolean, position: Int?) {
        // Unliking removes the favourite on the server and drops the row at position, which must
        // be non-null here. Liking only adds the favourite and keeps the row.
        if (!isLike) {
            viewModel.removeFavourite(product.id?.toInt() ?: 0)
            productAdapter.removeItemWithIndex(position!!)
        } else
            viewModel.addToFavourites(product.id?.toInt() ?: 0)
    }
    override fun onClickItemMerchant(product: Product, position: Int?) {
        // Nothing happens when the product has no vendor; otherwise the vendor is sent as JSON
        // under Bundle_Keys.BRAND to the brand products screen.
        val vendor = product.vendor ?: return
        findNavController().navigate(R.id.action_global_products_brand_Fragment,
            bundleOf(Bundle_Keys.BRAND to Gson().toJson(vendor, Vendor::class.java))
        )
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is gone, so the next onViewCreated requests page 1 again.
        clearPaging()
    }

    override fun onErrorAddCart() {
        // Called by the product adapter when adding to the cart fails; the message comes from the
        // search feature's product_options string.
        showErrorMessage(getString(com.dormemex.searchfeature.R.string.product_options))
    }
}
