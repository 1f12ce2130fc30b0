/*
 * Drives one paged product list. onViewCreated reads the search word, sets up the grid, actions
 * and observers, and then asks for page 1. The filters and sort arguments decide the source: both
 * use the activity-scoped FilterViewModel, and a plain search uses the fragment's SearchViewModel.
 * setupObservables and sendRequest have to choose the same source. pageNumber and totalPages are
 * shared by the scroll-end handler, the progress callbacks and showResults. Page 1 replaces the
 * list or shows the empty state, and later pages are appended. Cart and favourite taps go to the
 * fragment's ProductsViewModel, and its cart flow updates the activity's cart badge.
 */
package com.dormemex.searchfeature.search

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.model.orders.Product
import com.dormemex.app.data.model.orders.Vendor
import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.home.HomeActivity
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.searchfeature.ProductsViewModel
import com.dormemex.searchfeature.R
import com.dormemex.searchfeature.SearchViewModel
import com.dormemex.searchfeature.adapter.ProductAdapter
import com.dormemex.searchfeature.databinding.FragmentSearchFragmentBinding
import com.dormemex.searchfeature.filters.FilterViewModel
import com.dormemex.searchfeature.filters.FilterViewModel.SortState
import com.dormemex.searchfeature.listenrs.ProductListener
import com.dormemex.utils.extention.handlePagination
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.invisible
import com.dormemex.utils.extention.navigateDeepLink
import com.dormemex.utils.extention.show
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

/**
 * Product results for a word (destination searchFragment, GET products?name=). The same screen is
 * destination productsFragment, opened by the filter screen ("filters") or the sort screen
 * ("sort"): it then lists the choices held by the activity's FilterViewModel.
 */
@AndroidEntryPoint(BaseFragment::class)
class SearchFragment : Hilt_SearchFragment(R.layout.fragment_search_fragment), ProductListener {

    private val binding by FragmentViewBindingDelegate(FragmentSearchFragmentBinding::class.java, this)
    private val searchViewModel: SearchViewModel by viewModels()
    private val viewModel: ProductsViewModel by viewModels()
    /**
     * Activity-scoped, so it still holds the categories, brands and sort chosen on the filter and
     * sort screens.
     */
    private val filterViewModel: FilterViewModel by activityViewModels()
    private val productAdapter: ProductAdapter by lazy { ProductAdapter() }
    /**
     * The 1-based page last requested. The scroll-end handler raises it, and onDestroyView sets it
     * back to 1.
     */
    private var pageNumber = 1
    /**
     * Page count from the last response. It stays 0 until a response arrives, and while it is 0
     * the scroll-end handler requests nothing more.
     */
    private var totalPages = 0
    private var key: String? = null
    /**
     * Missing arguments, or a missing key, count as false.
     */
    private val fromFilters get() = arguments?.getBoolean("filters") == true
    private val fromSort get() = arguments?.getBoolean("sort") == true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read first, because the toolbar title and the first request both use it.
        key = arguments?.getString(Bundle_Keys.KEY)
        setupToolbar()
        setupRecProducts()
        setUpActions()
        // Observers are attached before sendRequest, so collection starts before page 1 is asked
        // for.
        setupObservables()
        sendRequest()
    }

    private fun setupToolbar() {
        binding.toolbar.ivBack.setOnClickListener { findNavController().navigateUp() }
        // Filter and sort results get a fixed title. A plain search shows the word, and a null
        // word leaves the title empty.
        binding.toolbar.tvTitleSearch.text = when {
            fromFilters -> getString(R.string.filter_result)
            fromSort -> getString(R.string.sort_result)
            else -> key
        }
    }

    private fun setupRecProducts() {
        binding.rvProducts.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvProducts.adapter = productAdapter
        productAdapter.setProductListeners(this)
        // The list sits in the scrolling root, so the root reports the end of the content.
        binding.root.handlePagination {
            // Example: with totalPages 3, reaching the end on pages 1 and 2 requests pages 2 and
            // 3, and on page 3 nothing is sent.
            if (pageNumber < totalPages) {
                pageNumber++
                sendRequest()
            }
        }
    }

    // The sort bar opens the sort screen, the filter label the filter screen; both carry the word.
    private fun setUpActions() {
        // The sort and filter screens receive the word under Bundle_Keys.KEY.
        binding.filtersLay.root.setOnClickListener {
            findNavController().navigate(R.id.action_global_sortFragment, bundleOf(Bundle_Keys.KEY to key))
        }
        // tvFilter is not in the binding: the layout is shared with the brand products screen,
        // where it stays hidden.
        binding.root.findViewById<View>(R.id.tvFilter).apply {
            show()
            setOnClickListener {
                findNavController().navigate(R.id.action_global_filterFragment, bundleOf(Bundle_Keys.KEY to key))
            }
        }
    }

    private fun setupObservables() {
        // The progress choice reads pageNumber when Loading arrives: page 1 hides the list behind
        // the centre spinner, and later pages show prgBottom under the list.
        handleSharedFlow(
            if (fromFilters || fromSort) filterViewModel.filterStateFlow else searchViewModel.searchStateFlow,
            onShowProgress = { if (pageNumber == 1) showContainerProgress() else binding.prgBottom.show() },
            onHideProgress = { binding.prgNormal.hide(); binding.prgBottom.invisible() },
            // The filter flow also carries the filter screen's categories and brands: skip them.
            onSuccess = { (it as? ProductsModel)?.let(::showResults) }
        )
        // The badge uses the customer's total, else the guest's, else 0.
        handleSharedFlow(viewModel.cartFlow, onSuccess = {
            val cart = it as CartModel
            (activity as? HomeActivity)?.showCartCounter(
                cart.customer?.totalCartProducts ?: cart.guest?.totalCartProducts ?: 0
            )
        })
    }

    private fun sendRequest() {
        when {
            // Filter results ignore the word. They depend only on the chosen category and brand
            // ids, and either list may be null.
            fromFilters -> filterViewModel.sendRequestFilterByBrandsCategories(
                filterViewModel.selectedCats?.map { it.id },
                filterViewModel.selectedBrands?.map { it.id },
                pageNumber
            )
            // A missing word is sent as an empty string. sortOrder gives null when no sort is
            // chosen.
            fromSort -> filterViewModel.sendRequestSearchByFilter(key ?: "", pageNumber, sortOrder())
            else -> searchViewModel.sendRequestSearch(key ?: "", pageNumber)
        }
    }

    // orderBy values of GET products for the choice made on the sort screen.
    private fun sortOrder(): String? = when (filterViewModel._selectionSortFlow.value) {
        // The when is used as a value and has no else, so it must cover every SortState; a new
        // state needs its own branch here or the code won't compile.
        SortState.FilterPriceHigh -> "highestPrice"
        SortState.FilterPriceLow -> "lowestPrice"
        SortState.FilterRate -> "highestRate"
        SortState.FilterAlphaAz -> "startAlphabetical"
        SortState.FilterAlphaZa -> "endAlphabetical"
        SortState.FilterRecent -> "newest"
        SortState.FilterOldest -> "oldest"
        // Idle means no sort is chosen, so no orderBy value is sent.
        SortState.Idle -> null
    }

    private fun showResults(model: ProductsModel) {
        // A response without pagination info gives 0, which stops further paging.
        totalPages = model.paginationInfo?.numberOfPages ?: 0
        val results = model.records ?: listOf()
        // Only an empty first page shows the empty state. An empty later page appends nothing and
        // keeps the rows already shown.
        if (pageNumber == 1 && results.isEmpty()) {
            showEmpty()
        } else if (pageNumber == 1) {
            binding.emptyLay.root.hide()
            binding.rvProducts.show()
            // Page 1 replaces the rows, so a new view or a new request doesn't keep earlier
            // results.
            productAdapter.swapData(results.toMutableList())
        } else {
            productAdapter.addData(results)
        }
    }

    /**
     * Called only for page 1, from onShowProgress.
     */
    private fun showContainerProgress() {
        binding.prgNormal.show()
        binding.rvProducts.hide()
        binding.prgBottom.invisible()
        binding.emptyLay.root.hide()
    }

    private fun showEmpty() {
        binding.emptyLay.root.show()
        binding.rvProducts.hide()
        // Empties the adapter, so old rows don't come back the next time the list is shown.
        productAdapter.clear()
    }

    override fun onClickItem(product: Product, position: Int?) {
        // The product id goes under PRODUCT as an Int, and a null id is passed as null.
        findNavController().navigate(
            R.id.action_global_productDetailsFragment,
            bundleOf(Bundle_Keys.PRODUCT to product.id?.toInt())
        )
    }

    override fun onClickItemMerchant(product: Product, position: Int?) {
        // A product without a vendor ignores the merchant tap.
        val vendor = product.vendor ?: return
        // The vendor is passed as JSON text under BRAND.
        findNavController().navigate(
            R.id.action_global_products_brand_Fragment,
            bundleOf(Bundle_Keys.BRAND to Gson().toJson(vendor, Vendor::class.java))
        )
    }

    override fun onAddToCart(product: Product, position: Int?, quantity: Int?, vendorId: Int?) {
        // A missing vendor id is sent as 0.
        viewModel.addToCart(product.id.toString(), product.vendor?.id ?: 0, quantity.toString())
    }

    /**
     * A missing product id is sent as 0 either way.
     */
    override fun onClickItemFav(product: Product, isLike: Boolean, position: Int?) {
        // isLike is the new state set by the adapter.
        if (isLike) viewModel.addToFavourites(product.id?.toInt() ?: 0)
        else viewModel.removeFavourite(product.id?.toInt() ?: 0)
    }

    override fun onAnonymousClickFav() {
        (requireActivity() as BaseActivity).showVisitorDialog(binding.root) {
            // Visitors get the visitor dialog, and its action opens the login screen through
            // navigateDeepLink with the path login_fragment.
            navigateDeepLink("login_fragment")
        }
    }

    override fun onErrorAddCart() {
        showErrorMessage(getString(R.string.product_options))
    }

    // The fragment outlives its view on the back stack: a new view starts again from page 1.
    override fun onDestroyView() {
        super.onDestroyView()
        // key is read again in onViewCreated, and totalPages is replaced by the next response.
        pageNumber = 1
    }
}
