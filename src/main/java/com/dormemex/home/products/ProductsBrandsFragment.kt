/*
 * Shows a two-column grid of products, either for one vendor passed as JSON under BRAND or for a
 * collection KEY, and loads it page by page through ProductsViewModel. onViewCreated reads the
 * arguments, wires the adapter, scroll pagination, sort actions, observers and toolbar, then
 * requests page 1. Results from productsFlow and from FilterViewModel's filterStateFlow both go
 * through showResults, which replaces the list on page 1 and appends on later pages. Picking a
 * sort resets pageNumber to 1 and sets sortFilter, after which each further page repeats the sort
 * named by the tvSortType label. Cart totals from cartFlow are pushed to HomeActivity's counter.
 */
package com.dormemex.home.products

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.model.orders.Product
import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.app.data.model.orders.Vendor
import com.dormemex.app.data.model.tweets_model.PaginationInfo
import com.dormemex.home.HomeActivity
import com.dormemex.home.R
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.searchfeature.adapter.ProductAdapter
import com.dormemex.searchfeature.databinding.FragmentSearchFragmentBinding
import com.dormemex.searchfeature.filters.FilterViewModel
import com.dormemex.searchfeature.listenrs.ProductListener
import com.dormemex.utils.extention.handlePagination
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.invisible
import com.dormemex.utils.extention.show

@AndroidEntryPoint(BaseFragment::class)
class ProductsBrandsFragment : Hilt_ProductsBrandsFragment(R.layout.fragment_search_fragment),
    ProductListener{

    private val binding by FragmentViewBindingDelegate(FragmentSearchFragmentBinding::class.java, this)
    private val viewModel: ProductsViewModel by viewModels()
    private val filterViewModel: FilterViewModel by viewModels()
    private val productAdapter: ProductAdapter by lazy{  ProductAdapter()}
    /**
     * One-based page for the next request; while it is 1, progress fills the screen and results
     * replace the adapter's data instead of appending.
     */
    private var pageNumber = 1
    /**
     * Taken from the last result's paginationInfo.numberOfPages; it stays 0 until a result
     * arrives, so hasNext refuses every page before then.
     */
    private var totalPages = 0
    /**
     * Non-null selects brand mode for both plain and sorted requests; null selects collection
     * mode, which needs key.
     */
    private var brand:Vendor? = null
    private var title:String? = null
    private var key:String? = null
    /**
     * Set by hideSort and cleared in onDestroyView; while true, pagination repeats the chosen sort
     * instead of the plain request.
     */
    private  var sortFilter = false
    /**
     * Guards handleCart so its extra cartFlow collector is registered at most once per fragment
     * instance; onDestroyView does not reset it.
     */
    private var cartHandled = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val brandString = arguments?.getString(Bundle_Keys.BRAND)
        // A missing BRAND argument leaves brand null, which switches every request to the
        // KEY-based collection calls.
        brand = if (brandString == null) null else Gson().fromJson(brandString,Vendor::class.java)
        title = arguments?.getString(Bundle_Keys.TITLE)
        key = arguments?.getString(Bundle_Keys.KEY)

        setupRecProducts()
        setupListener()
        handlePagination()
        setUpActions()
        // Observers are registered here, before the first request is sent below.
        setupObservables()
        setupToolbar()

        if (brand != null) {
            sendRequestProducts()
        } else {
            sendRequestProductsCollection()
        }

    }

    private fun sendRequestProductsCollection() {
        // Throws if neither BRAND nor KEY was supplied, since brand is null on this path.
        viewModel.sendRequestProducts(key!!, pageNumber)
    }

    private fun sendRequestProducts() {
        // Throws if the decoded vendor has no id.
        viewModel.sendRequestProductsByBrands(brand?.id!!, pageNumber)
    }

    override fun onAnonymousClickFav() {
        (requireActivity() as BaseActivity).showVisitorDialog(binding.root) {
            val request = NavDeepLinkRequest.Builder
                .fromUri("android-app://example.google.app/login_fragment".toUri())
                .build()
            // Runs only inside the block handed to showVisitorDialog and navigates by deep link
            // URI rather than by action id.
            findNavController().navigate(request)

        }
    }

    private fun setupToolbar() {
        binding.toolbar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // Without a brand, the TITLE argument labels the toolbar; it may be null.
        if (brand != null) {
            binding.toolbar.tvTitleSearch.text = brand?.name
        } else {
            binding.toolbar.tvTitleSearch.text = title
        }
    }


    private fun setupListener(){
        productAdapter.setProductListeners(this)
    }

    private fun setupObservables(){ // init observables
        observableProducts()
        observeCount()
        observableFilters()
    }

    /**
     * Collected with viewLifecycleOwner; the count prefers the customer total, then the guest
     * total, then 0. Example: customer null and guest total 3 gives 3.
     */
    private fun observeCount() {
        handleSharedFlow(
            viewLifecycleOwner,
            flow = viewModel.cartFlow,
            onSuccess = {
                it as CartModel
                (requireActivity() as HomeActivity).showCartCounter(it.customer?.totalCartProducts?: it.guest?.totalCartProducts?: 0)
            },
        )
    }

    private fun observableFilters() {
        handleSharedFlow(
            viewLifecycleOwner,
            flow = filterViewModel.filterStateFlow,
            onShowProgress = {
                // show loading
                if (pageNumber == 1) showContainerProgress() else showBottomProgress()

            },
            onHideProgress = {
                // hide loading
                if (pageNumber == 1) hideContainerProgress() else hideBottomProgress()

            },
            onSuccess = {
                it as ProductsModel
                if (it.records.isNullOrEmpty()) {
                    // An empty result on a later page changes nothing, so the items already shown
                    // stay.
                    if (pageNumber == 1) showEmpty()
                } else showResults(it.records, it.paginationInfo)
            },

        )
    }

    /**
     * For a non-null but empty list on page 2 or later, this goes on to showResults, which appends
     * nothing but still refreshes totalPages; a null list on a later page is ignored.
     */
    private fun observableProducts() {
        handleSharedFlow(
            viewLifecycleOwner,
            flow = viewModel.productsFlow,
            onShowProgress = {
                // show loading
                if (pageNumber == 1) showContainerProgress() else showBottomProgress()
            },
            onHideProgress = {
                // hide loading
                if (pageNumber == 1) hideContainerProgress() else hideBottomProgress()
            },
            onSuccess = {
                it as ProductsModel
                if ((it.records.isNullOrEmpty()) && pageNumber == 1)
                    showEmpty()
                else if (it.records != null) showResults(it.records, it.paginationInfo)
            },
        )
    }
    /**
     * Callers pass only non-null records. Example: numberOfPages 3 on page 1 swaps the data in;
     * the next scroll makes pageNumber 2, 2 <= 3, so page 2 is requested and appended.
     */
    private fun showResults(results: List<Product>?, paginationInfo: PaginationInfo?) {
        val intValue = results!!.size
        setupTitle(intValue,arguments?.getString(Bundle_Keys.KEY))
        totalPages = paginationInfo?.numberOfPages ?: 0

        if (pageNumber == 1)
            productAdapter.swapData(results)
        else productAdapter.addData(results as MutableList<Product>)
    }

    /**
     * Only writes the given words and the KEY argument to the log.
     */
    private fun setupTitle(size: Int, words:String?) {
        Log.e("words",words.toString()+ "."+arguments?.getString(Bundle_Keys.KEY))

    }

    /**
     * Hides the list and the empty layout so only the central spinner shows during a first-page
     * load.
     */
    private fun showContainerProgress() {
        binding.prgNormal.show()
        binding.rvProducts.hide()
        binding.prgBottom.invisible()
        binding.emptyLay.root.hide()

    }

    private fun hideContainerProgress() {
        binding.prgNormal.hide()
        binding.rvProducts.show()
        binding.prgBottom.invisible()
        Log.e("hide","contain")
    }

    private fun showBottomProgress() {
        binding.prgNormal.hide()
        binding.prgBottom.show()
        binding.emptyLay.root.hide()
    }

    private fun hideBottomProgress() {
        binding.prgNormal.hide()
        binding.rvProducts.show()
        Log.e("hide","bottom")

        binding.prgBottom.invisible()
    }

    /**
     * Clears the adapter and hides the filter bar, so no sort can be chosen while the list is
     * empty.
     */
    private fun showEmpty() {
        binding.prgNormal.hide()
        binding.prgBottom.invisible()
        binding.emptyLay.root.show()
        binding.rvProducts.hide()
        productAdapter.clear()
        binding.filtersLay.root.hide()
        Log.e("hide","empty")
        handleCart()



    }

    /**
     * Unlike observeCount, this collector uses the fragment itself as lifecycle owner, so it is
     * tied to the fragment rather than to its current view.
     */
    private fun handleCart() {
        if (cartHandled) return
        cartHandled = true
        handleSharedFlow(
            this,
            flow = viewModel.cartFlow,
            onSuccess = {
                it as CartModel
                (requireActivity() as HomeActivity).showCartCounter(it.customer?.totalCartProducts?: it.guest?.totalCartProducts?: 0)
            },
        )

    }

    private fun setupRecProducts() {
        binding.rvProducts.let {
            // Two columns per row.
            it.layoutManager = GridLayoutManager(requireContext(), 2)
            it.adapter = productAdapter
        }
    }

    /**
     * pageNumber grows before hasNext is checked, so it advances even when no request follows.
     * Example: totalPages 2 while on page 2, a scroll callback makes it 3, 3 <= 2 fails and
     * nothing is sent.
     */
    private fun handlePagination() {
        binding.rvProducts.handlePagination {
            pageNumber += 1
            if (hasNext()){
                // The sortFilter flag is set once a sort is chosen. The next page then follows
                // the tvSortType label, and a label matching
                // none of these strings sends no request.
                if (sortFilter){
                    // repeat the currently selected sort for the next page
                    when(binding.filtersLay.tvSortType.text){
                        getString(com.dormemex.searchfeature.R.string.sort_hight_price)->{
                            sendRequestFilterPriceHigh()
                        }
                        getString(com.dormemex.searchfeature.R.string.sort_low_price)->{
                            sendRequestFilterPriceLow()
                        }
                        getString(com.dormemex.searchfeature.R.string.sort_hight_rate)->{
                            sendRequestRate()
                        }
                        getString(com.dormemex.searchfeature.R.string.sort_by_recent)->{
                            sendRequestFilterRecent()
                        }
                        getString(com.dormemex.searchfeature.R.string.sort_by_old)->{
                            sendRequestFilterOldest()
                        }
                        getString(com.dormemex.searchfeature.R.string.sort_a_z)->{
                            sendRequestFilterAlpha()
                        }
                    }
                }
               else if (brand != null) {
                    sendRequestProducts()
                } else {
                    sendRequestProductsCollection()
                }
            }
        }
    }

     /**
      * With totalPages 0, this is false for any pageNumber of 1 or more.
      */
     private fun hasNext(): Boolean {
         Log.e("total",totalPages.toString())
        return pageNumber <= totalPages
    }

   /**
    * Resets only the page; totalPages and the adapter's contents are left as they are.
    */
   private fun clearPaging() {
        pageNumber = 1
    }

    private fun setUpActions() {

        // Tapping the filter bar toggles the sort panel between shown and hidden.
        binding.filtersLay.root.setOnClickListener {

            if (binding.filtersLay.sortLay.visibility != View.VISIBLE) {
                binding.filtersLay.sortLay.show()
            } else {
                binding.filtersLay.sortLay.hide()
            }
        }
        // hideSort runs first so the request goes out for page 1 and its result replaces the list
        // rather than being appended.
        binding.filtersLay.tvHighPrice.setOnClickListener {
            hideSort(getString(com.dormemex.searchfeature.R.string.sort_hight_price))
            sendRequestFilterPriceHigh()

        }

        binding.filtersLay.tvLowPrice.setOnClickListener {
            hideSort(getString(com.dormemex.searchfeature.R.string.sort_low_price))
            sendRequestFilterPriceLow()

        }

        binding.filtersLay.tvHighRate.setOnClickListener {
            hideSort(getString(com.dormemex.searchfeature.R.string.sort_hight_rate))
            sendRequestRate()

        }

        binding.filtersLay.tvNewest.setOnClickListener {
            hideSort(getString(com.dormemex.searchfeature.R.string.sort_by_recent))
            sendRequestFilterRecent()

        }

        binding.filtersLay.tvOldest.setOnClickListener {
            hideSort(getString(com.dormemex.searchfeature.R.string.sort_by_old))
            sendRequestFilterOldest()

        }
        binding.filtersLay.tvAlpha?.setOnClickListener {
            hideSort((getString(com.dormemex.searchfeature.R.string.sort_a_z)))
            sendRequestFilterAlpha()

        }
        binding.filtersLay.tvAlpha?.setOnClickListener {
            hideSort((getString(com.dormemex.searchfeature.R.string.sort_a_z)))
            sendRequestFilterAlpha()

        }


    }

    /**
     * The label set here must be the exact string that pagination compares against, or later pages
     * send no request.
     */
    private fun hideSort(title: String) {
    binding.filtersLay.sortLay.hide()
        binding.filtersLay.tvSortType.text=title
        sortFilter = true
        pageNumber = 1
    }

    override fun onClickItem(product: Product, position: Int?) {
        // A product with no id puts null under PRODUCT.
        findNavController().navigate(R.id.action_global_productDetailsFragment, bundleOf(Bundle_Keys.PRODUCT to product.id?.toInt())
        )
    }

    /**
     * Every sorted request uses the collection endpoint: with KEY, or in brand mode (no KEY) with
     * the brand id.
     */
    private fun sendRequestSorted(orderBy: String) {
        // In brand mode the literal "brand" takes the key's place and the vendor id goes as a
        // string; otherwise key must be non-null.
        if (brand != null) viewModel.sendRequestProducts("brand", pageNumber, orderBy, brand?.id.toString())
        else viewModel.sendRequestProducts(key!!, pageNumber, orderBy)
    }

    private fun sendRequestFilterAlpha() {
        sendRequestSorted("startAlphabetical")
    }

    private fun sendRequestFilterOldest() {
        sendRequestSorted("oldest")

    }

    private fun sendRequestFilterRecent() {
        sendRequestSorted("newest")
    }

    private fun sendRequestRate() {
        sendRequestSorted("highestRate")

    }

    private fun sendRequestFilterPriceLow() {
        sendRequestSorted("lowestPrice")

    }

    private fun sendRequestFilterPriceHigh() {
        sendRequestSorted("highestPrice")

    }

    override fun onAddToCart(product: Product, position: Int?, quantity: Int?,vendorId:Int?) {
        // Product id and quantity are sent as strings; the vendor id comes from the product's
        // vendor, falling back to 0.
        viewModel.addToCart(product.id.toString(),product.vendor?.id?:0,quantity.toString())

    }

    override fun onClickItemFav(product: Product, isLike: Boolean, position: Int?) {
        if (!isLike)
            // isLike false removes the favourite, true adds it; a missing product id is sent as 0.
            viewModel.removeFavourite(product.id?.toInt()?:0)
        else
            viewModel.addToFavourites(product.id?.toInt()?:0)
    }

    override fun onClickItemMerchant(product: Product, position: Int?) {

        // A product without a vendor navigates nowhere; otherwise the vendor is serialized into
        // the same JSON form onViewCreated decodes, opening this screen in brand mode.
        val vendor = product.vendor ?: return
        findNavController().navigate(R.id.action_global_products_brand_Fragment, bundleOf(Bundle_Keys.BRAND to Gson().toJson(vendor,Vendor::class.java)))

    }

    override fun onErrorAddCart() {
        showErrorMessage(getString(com.dormemex.searchfeature.R.string.product_options))
    }

    /**
     * pageNumber and sortFilter are reset. totalPages survives on the fragment instance while
     * its view is recreated from the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearPaging()
        sortFilter = false
    }
}
