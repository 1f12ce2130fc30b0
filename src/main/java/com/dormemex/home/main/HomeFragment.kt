/*
 * Drives the home screen. On view creation it asks HomeViewModel for home data, binds HomeAdapter
 * to the RecyclerView and starts collecting view-model flows. Those flows fill the adapter and
 * push cart and notification counts to the host HomeActivity. Taps from the adapter's lambdas and
 * from the ProductListener callbacks become navigation actions or ProductsViewModel cart and
 * favourite calls. Navigation bundles carry ids, titles, keys or Gson JSON of a brand or vendor.
 * Several methods cast the host to HomeActivity or BaseActivity, so the fragment must be hosted by
 * one of those.
 */
package com.dormemex.home.main

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.model.home.Banner
import com.dormemex.app.data.model.home.BrandsItem
import com.dormemex.app.data.model.home.CategoriesItem
import com.dormemex.app.data.model.home.Modules
import com.dormemex.app.data.model.orders.Product
import com.dormemex.app.data.model.orders.Vendor
import com.dormemex.home.HomeActivity
import com.dormemex.home.R
import com.dormemex.home.databinding.FragmentHomeBinding
import com.dormemex.home.home.adapter.HomeAdapter
import com.dormemex.home.products.ProductsViewModel
import com.dormemex.resources_utils.Bundle_Keys.BRAND
import com.dormemex.resources_utils.Bundle_Keys.CAT
import com.dormemex.resources_utils.Bundle_Keys.CAT_NAME
import com.dormemex.resources_utils.Bundle_Keys.KEY
import com.dormemex.resources_utils.Bundle_Keys.PRODUCT
import com.dormemex.resources_utils.Bundle_Keys.TITLE
import com.dormemex.searchfeature.listenrs.ProductListener

/**
 * Marks the fragment for Hilt injection, so the viewModels delegates below can get Hilt-provided
 * view models.
 */
@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home), ProductListener {
    private val binding by FragmentViewBindingDelegate(FragmentHomeBinding::class.java, this)

    /**
     * HomeViewModel supplies the home sections plus the cart and notification counts, while
     * ProductsViewModel handles cart and favourite actions and emits the updated cart.
     */
    private val viewModel by viewModels<HomeViewModel>()
    /**
     * Lazy, so the single adapter is built on first use in setupRec and setupActions then sets
     * click lambdas on that same instance; it is given this fragment as its listener.
     */
    private val adapter by lazy { HomeAdapter(this) }
    private val pViewModel by viewModels<ProductsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The home request is sent before setupRec and the handlers that collect its results run.
        sendRequestHome()
        setupRec()
        handleHome()
        handleCart()
        handleNotifications()
        setupActions()
        setMapResult()

    }

    private fun setMapResult() {
        // Gets the result sent under the "address" key; the "location" string may be null and is
        // passed to the host as it is.
        setFragmentResultListener("address") { _, bundle ->

            val location = bundle.getString("location")
            (requireActivity() as HomeActivity)
                .setLocationAddress(location)
        }
    }

    private fun handleCart() {
        // Each count emitted by cartStateCount is logged and shown on the host's cart badge;
        // handleHome also sets that badge from ProductsViewModel's cart flow.
        handleFlow(viewModel.cartStateCount) {
            Log.e("counter", it.toString())
            (requireActivity() as HomeActivity).showCartCounter(it)
        }
    }

    private fun handleNotifications() {
        handleFlow(viewModel.notifStateCount) {
            Log.e("counter", it.toString())
            (requireActivity() as HomeActivity).showNotificationsCounter(it)
        }
    }

    /**
     * For a visitor who taps favourite, the lambda passed to the visitor dialog opens the login
     * screen by deep-link URI rather than by action id.
     */
    override fun onAnonymousClickFav() {
        (requireActivity() as BaseActivity).showVisitorDialog(binding.root){
            val request = NavDeepLinkRequest.Builder
                .fromUri("android-app://example.google.app/login_fragment".toUri())
                .build()

            findNavController().navigate(request)
        }
    }

    /**
     * Routes each adapter callback to a handler here; the handlers take the position but do not
     * use it.
     */
    private fun setupActions() {
        adapter.onClickAllCats = { this.navigateAllCategories() }
        adapter.onClickItemCat = { categoriesItem: CategoriesItem, i: Int ->
            this.onClickCat(
                categoriesItem,
                i
            )
        }
        adapter.onClickAllBrands = { this.onClickBrands() }
        adapter.onClickItemBrands = { brand: BrandsItem, i: Int ->
            this.onClickBrand(
                brand,
                i
            )
        }
        adapter.onClickAllProducts = { modules: Modules, i: Int ->
            this.onClickAllProduct(
                modules,
                i
            )
        }
        adapter.onClickItemBanner = { banner, pos ->
            onClickBanner(banner, pos)
        }
        adapter.onClickItemSlider = { banner, pos ->
            onClickSlider(banner, pos)
        }
    }

    /**
     * Picks the destination from banner.type. "newArrivals" and "specials" open the product list
     * with the type as KEY, "category" opens subcategories and "brand" sends the brand as JSON.
     * For "product", a product id of null with relativeId 12 gives PRODUCT 12, and both null gives
     * 0.
     */
    private fun onClickSlider(banner: Banner, pos: Int) {
        when (banner.type) {
            "newArrivals", "specials" ->
                findNavController()
                    .navigate(
                        R.id.action_global_products_brand_Fragment,
                        bundleOf(
                            TITLE to getString(R.string.special_offers),
                            KEY to banner.type
                        )
                    )
            "category" ->
                findNavController()
                    .navigate(
                        R.id.action_homeFragment_to_subCategoriesFragment,
                        bundleOf(
                            CAT to banner.category?.id,
                            CAT_NAME to banner.category?.name
                        )
                    )
            "brand" -> {
                // The brand goes in the bundle as a JSON string; a null brand makes Gson write the
                // text "null".
                val json = Gson().toJson(banner.brand, BrandsItem::class.java)

                findNavController()
                    .navigate(
                        R.id.action_global_products_brand_Fragment,
                        bundleOf(
                            BRAND to json
                        )
                    )


            }
            "product" ->
                findNavController()
                    .navigate(
                        R.id.action_global_productDetailsFragment,
                        bundleOf(
                            PRODUCT to (banner.product?.id?.toInt()
                                ?: banner.relativeId ?: 0)
                        )
                    )
            else ->{
                // Any other banner type, including null, opens the image details deep link. The url
                // is encoded so its slashes stay in the one path argument.
                val request = NavDeepLinkRequest.Builder
                    .fromUri("android-app://example.google.app/image_details/${Uri.encode(banner.image?.url)}".toUri())
                    .build()
                findNavController().navigate(request)
            }
       }
    }


    /**
     * Uses the same type-to-destination mapping as onClickSlider, so a new banner type has to be
     * added to both.
     */
    private fun onClickBanner(banner: Banner, pos: Int) {
        when (banner.type) {
            "newArrivals", "specials" ->
                findNavController()
                    .navigate(
                        R.id.action_global_products_brand_Fragment,
                        bundleOf(
                            TITLE to getString(R.string.special_offers),
                            KEY to banner.type
                        )
                    )
            "category" ->
                findNavController()
                    .navigate(
                        R.id.action_homeFragment_to_subCategoriesFragment,
                        bundleOf(
                            CAT to banner.category?.id,
                            CAT_NAME to banner.category?.name
                        )
                    )
            "brand" -> {
                val brand = banner.brand
                val json = Gson().toJson(brand, BrandsItem::class.java)
                findNavController()
                    .navigate(
                        R.id.action_global_products_brand_Fragment,
                        bundleOf(
                            BRAND to json
                        )
                    )
            }
            "product" ->
                findNavController()
                    .navigate(
                        R.id.action_global_productDetailsFragment,
                        bundleOf(
                            PRODUCT to (banner.product?.id?.toInt()
                                ?: banner.relativeId ?: 0)
                        )
                    )
            else ->{
                // Any other type, null included, opens image details with the encoded image url.
                val request = NavDeepLinkRequest.Builder
                    .fromUri("android-app://example.google.app/image_details/${Uri.encode(banner.image?.url)}".toUri())
                    .build()

                findNavController().navigate(request)
            }
        }
    }

    /**
     * KEY is the key of the first module parameter when that key is non-null. With a null or empty
     * parameter list, or a null first key, KEY falls back to modules.type. The module title
     * becomes TITLE.
     */
    private fun onClickAllProduct(modules: Modules, pos: Int) {


        findNavController()
            .navigate(
                R.id.action_global_products_brand_Fragment,
                bundleOf(
                    TITLE to modules.title,
                    KEY to if (modules.parameters?.firstOrNull()?.key != null) modules.parameters?.firstOrNull()?.key else modules.type
                )
            )
    }

    /**
     * Opens the same products screen as the brand banners, with the whole brand as JSON under
     * BRAND. onClickItemMerchant also uses this destination and key, but for a vendor.
     */
    private fun onClickBrand(brandsItem: BrandsItem, pos: Int) {
        val json = Gson().toJson(brandsItem, BrandsItem::class.java)
        findNavController()
            .navigate(
                R.id.action_global_products_brand_Fragment,
                bundleOf(
                    BRAND to json
                )
            )
    }

    private fun onClickBrands() {
        findNavController().navigate(R.id.action_global_brandsFragment)
    }

    /**
     * The category id and name travel as separate bundle entries, and either may be null.
     */
    private fun onClickCat(categoriesItem: CategoriesItem, pos: Int) {
        findNavController()
            .navigate(
                R.id.action_homeFragment_to_subCategoriesFragment,
                bundleOf(
                    CAT to categoriesItem.id,
                    CAT_NAME to categoriesItem.name
                )
            )
    }

    private fun navigateAllCategories() {
        findNavController()
            .navigate(R.id.action_global_categoriesFragment)
    }

    /**
     * Each success value from homeStateFlow must be a MutableList, and the cast throws if it is
     * not. The list replaces the adapter's data.
     */
    private fun handleHome() {
        handleSharedFlow(viewModel.homeStateFlow, onSuccess = {

                (it as MutableList<Any>).let { data -> adapter.swapData(data) }


        })
        // The badge shows the customer's cart total when present, then the guest's, then 0.
        handleSharedFlow(pViewModel.cartFlow, onSuccess = {
            it as CartModel
            (requireActivity() as HomeActivity).showCartCounter(
                it.customer?.totalCartProducts ?: it.guest?.totalCartProducts ?: 0
            )
        })
    }

    /**
     * A vertical LinearLayoutManager is set before the adapter is attached.
     */
    private fun setupRec() {
        binding.rvHome.layoutManager =
            LinearLayoutManager(requireContext())

        binding.rvHome.adapter = adapter
    }

    private fun sendRequestHome() {
        viewModel.sendRequestHome()
    }

    /**
     * The product id is converted to Int; a null id puts null under PRODUCT.
     */
    override fun onClickItem(product: Product, position: Int?) {
        findNavController()
            .navigate(
                R.id.action_global_productDetailsFragment,
                bundleOf(
                    PRODUCT to product.id?.toInt()
                )
            )
    }

    /**
     * Registers the same cart-count observer on ProductsViewModel's cart flow as handleHome.
     */
    private fun observeCount() {
        handleSharedFlow(pViewModel.cartFlow, onSuccess = {
            it as CartModel
            (requireActivity() as HomeActivity).showCartCounter(
                it.customer?.totalCartProducts ?: it.guest?.totalCartProducts ?: 0
            )
        })

    }

    /**
     * Sends the product id and quantity as strings, so a null quantity becomes the text "null"; a
     * product without a vendor sends vendor id 0.
     */
    override fun onAddToCart(product: Product, position: Int?, quantity: Int?, vendorId: Int?) {
        pViewModel.addToCart(
            product.id.toString(),
            product.vendor?.id ?: 0,
            quantity.toString()
        )
    }

    /**
     * isLike true adds the product to favourites and false removes it; a missing id sends 0 either
     * way.
     */
    override fun onClickItemFav(product: Product, isLike: Boolean, position: Int?) {
       if(!isLike){
           pViewModel.removeFavourite(product.id?.toInt()?:0)
       }else{
           pViewModel.addToFavourites(product.id?.toInt()?:0)
       }
    }

    override fun onClickItemMerchant(product: Product, position: Int?) {

        // A product with no vendor does nothing; otherwise the vendor is sent as JSON under BRAND
        // to the brand products screen.
        val vendor = product.vendor ?: return
        findNavController()
            .navigate(
                R.id.action_global_products_brand_Fragment,
                bundleOf(
                    BRAND to Gson().toJson(vendor, Vendor::class.java)
                )
            )
    }

    /**
     * A failed add to cart shows the product options message.
     */
    override fun onErrorAddCart() {
        showErrorMessage(getString(R.string.product_options))
    }

}
