/*
 * Shows the products of one category in a two-column grid, with a horizontal strip of its
 * subcategories above and a sort panel. onViewCreated reads the category from the arguments, wires
 * the adapters and asks for subcategories. Each subcategory result resets paging and requests the
 * first unsorted page. Products arrive on two flows, unsorted from CategoriesViewModel and sorted
 * from FilterViewModel, and pageNumber decides in both whether a response replaces the list or is
 * appended. The fields pageNumber, totalPages, isBaseCat and sortFilter, plus the tvSortType
 * label, decide which request goes out when the list is scrolled to its end.
 */
package com.dormemex.home.categories.productCategories

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.model.home.CategoriesItem
import com.dormemex.app.data.model.orders.Product
import com.dormemex.app.data.model.orders.Vendor
import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.app.data.model.tweets_model.PaginationInfo
import com.dormemex.home.HomeActivity
import com.dormemex.home.R
import com.dormemex.home.categories.CategoriesViewModel
import com.dormemex.home.databinding.FragmentCategoriesProductsBinding
import com.dormemex.home.home.adapter.product.SubCatAdapter
import com.dormemex.home.products.ProductsViewModel
import com.dormemex.resources_utils.Bundle_Keys
import com.dormemex.searchfeature.adapter.ProductAdapter
import com.dormemex.searchfeature.filters.FilterViewModel
import com.dormemex.searchfeature.listenrs.ProductListener
import com.dormemex.utils.extention.handlePagination
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.invisible
import com.dormemex.utils.extention.show

/**
 * Implements ProductListener so that the card callbacks from ProductAdapter land in the overrides
 * at the end of the class.
 */
@AndroidEntryPoint(BaseFragment::class)
class ProductCategoriesFragment :
    Hilt_ProductCategoriesFragment(R.layout.fragment_categories_products), ProductListener {
    private val binding by FragmentViewBindingDelegate(FragmentCategoriesProductsBinding::class.java, this)
    private val viewModel: CategoriesViewModel by viewModels()
    private val pViewModel: ProductsViewModel by viewModels()
    private val productAdapter by lazy { ProductAdapter() }
    private val subCatAdapter by lazy { SubCatAdapter() }
    /**
     * Page 1 means a fresh list: progress shows in the container and results replace the adapter
     * contents. Higher pages use the bottom progress bar and append.
     */
    private var pageNumber = 1
    /**
     * Bundle.getInt gives 0 when the key is absent; this stays null only when the fragment has no
     * arguments at all.
     */
    private var catId: Int? = 0
    private var catName: String? = ""
    /**
     * True while the leading "all" entry is selected. Sort requests then also pass catId;
     * otherwise that argument is null.
     */
    private var isBaseCat = true
    /**
     * Taken only from a page-1 response, and used by hasNext to stop paging.
     */
    private var totalPages = 0
    private val filterViewModel: FilterViewModel by viewModels()
    private var sortFilter = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        catId = arguments?.getInt(Bundle_Keys.CAT)
        catName = arguments?.getString(Bundle_Keys.CAT_NAME)
        setToolbarTitle(catName)
        setupRecSubCats()
        setupRecProducts()
        setupListener()
        // Only subcategories are requested here; the first products request follows from
        // observableSubCategories once they arrive.
        if (subCatAdapter.selectedItemPosition == 0) sendRequest()
        handlePagination()
        setUpActions()
        setupObservables()
    }

    private fun setupListener() {
        productAdapter.setProductListeners(this)
    }

    private fun setupObservables() {
        observableProducts()
        observableSubCategories()
        observeCount()
        observableFilters()


    }

    private fun observeCount() {
        handleSharedFlow(pViewModel.cartFlow, onSuccess = {
            it as CartModel
            val cartCount: Int? = if (it.customer?.totalCartProducts != null) {
                it.customer?.totalCartProducts
            } else {
                it.guest?.totalCartProducts
            }
            (requireActivity() as HomeActivity).showCartCounter(cartCount ?: 0)
        })
    }

    private fun observableSubCategories() {
        val list = ArrayList<CategoriesItem>()
        handleSharedFlow(viewModel.subcategoriesStateFlow, onSuccess = { data ->
            val categoryModels = data as List<CategoriesItem>
            if (categoryModels.isNotEmpty()) {
                // Leading "all" entry that stands for the parent category itself
                list.add(
                    CategoriesItem(
                        name = getString(R.string.the_all),
                        id = this.catId,
                    )
                )
                // The "all" entry carries catId, so choosing it maps back to the parent category.
                // With no subcategories, the adapter gets an empty list and no "all" entry.
                list.addAll(categoryModels)
            }
            subCatAdapter.swapData(list as MutableList<CategoriesItem>)
            viewModel.subCategory = this.catId ?: 0
            isBaseCat = true
            clearPaging()
            sendRequestProducts()
        })
    }

    private fun observableFilters() {
        // Progress placement follows pageNumber, matching observableProducts.
        handleSharedFlow(filterViewModel.filterStateFlow, onShowProgress = {
            if (pageNumber == 1)
                showContainerProgress()
            else
                showBottomProgress()
        }, onHideProgress = {
            if (pageNumber == 1)
                hideContainerProgress()
            else
                hideBottomProgress()
        }, onSuccess = { data ->
            val bodyFilters = data as ProductsModel
            val result = bodyFilters.records
            if (result.isNullOrEmpty()) {
                // As in the products flow, an empty result clears the list only on the first page.
                if (pageNumber == 1) showEmpty()
                return@handleSharedFlow
            }
            showResults(result, bodyFilters.paginationInfo)
        })
    }

    private fun showResults(
        data: List<Product>,
        paginationInfo: PaginationInfo?
    ) {

        // totalPages is refreshed only from a first-page response, so later pages cannot change
        // the page limit.
        if (pageNumber == 1) {
            productAdapter.swapData(data)
            totalPages = paginationInfo?.numberOfPages ?: 0
        } else {
            productAdapter.addData(data as MutableList<Product>)
        }
    }

    private fun observableProducts() {
        handleSharedFlow(viewModel.productsStateFlow, onShowProgress = {
            if (pageNumber == 1)
                showContainerProgress()
            else
                showBottomProgress()
        }, onHideProgress = {
            if (pageNumber == 1)
                hideContainerProgress()
            else
                hideBottomProgress()
        }, onSuccess = { data ->
            val productsModel = data as ProductsModel
            if (productsModel.records.isNullOrEmpty() && pageNumber == 1) {
                showEmpty()
                return@handleSharedFlow
            }
            if (pageNumber == 1) {
                // records cannot be null here, because a null or empty result on page 1 returned
                // just above.
                productAdapter.swapData(productsModel.records!!)
                totalPages = productsModel.paginationInfo?.numberOfPages ?: 0
            } else productsModel.records?.let { productAdapter.addData(it as MutableList<Product>) }
        })
    }

    /**
     * Container progress hides the list and the empty layout, so a first-page reload never shows
     * stale rows behind the spinner.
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
        Log.e("hide", "contain")
    }

    /**
     * Bottom progress leaves the list visible so that the user keeps the already loaded rows while
     * the next page loads.
     */
    private fun showBottomProgress() {
        binding.prgNormal.hide()
        binding.prgBottom.show()
        binding.emptyLay.root.hide()
    }

    private fun hideBottomProgress() {
        binding.prgNormal.hide()
        binding.rvProducts.show()
        Log.e("hide", "bottom")
        binding.prgBottom.invisible()
    }

    /**
     * The adapter is cleared as well, so old products do not reappear when the list is shown
     * again.
     */
    private fun showEmpty() {
        binding.prgNormal.hide()
        binding.prgBottom.invisible()
        binding.emptyLay.root.show()
        binding.rvProducts.hide()
        productAdapter.clear()
        Log.e("hide", "empty")
    }

    private fun sendRequest() {
        viewModel.getSubCategories(catId!!)
    }

    private fun sendRequestProducts() {
        // The subcategory is not passed here; callers set viewModel.subCategory before this runs.
        viewModel.getProductsByCat(pageNumber, isBaseCat)
    }

    private fun setToolbarTitle(catName: String?) {
        binding.toolbar.tvTitle.text = catName
    }

    private fun setupRecProducts() {
        binding.rvProducts.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = productAdapter
        }
    }

    private fun handlePagination() {
        // pageNumber is incremented before hasNext is checked. With totalPages = 3, the callback
        // at pageNumber 3 makes it 4, hasNext is false and no request is sent, yet pageNumber
        // stays at 4.
        binding.rvProducts.handlePagination {
            pageNumber += 1
            if (hasNext()) {
                sendRequestPage()
            }
        }
    }

    /**
     * Called both for later pages and for subcategory clicks. With a sort active, the same sort is
     * repeated for the new page or subcategory.
     */
    private fun sendRequestPage() {
        // The active sort is read back from the tvSortType label. When it matches none of the
        // strings hideSort sets, the unsorted products are requested.
        if (sortFilter) {
            when (binding.filtersLay.tvSortType.text) {
                getString(com.dormemex.searchfeature.R.string.sort_hight_price) -> sendRequestFilterPriceHigh()
                getString(com.dormemex.searchfeature.R.string.sort_low_price) -> sendRequestFilterPriceLow()
                getString(com.dormemex.searchfeature.R.string.sort_hight_rate) -> sendRequestRate()
                getString(com.dormemex.searchfeature.R.string.sort_by_recent) -> sendRequestFilterRecent()
                getString(com.dormemex.searchfeature.R.string.sort_by_old) -> sendRequestFilterOldest()
                getString(com.dormemex.searchfeature.R.string.sort_a_z) -> sendRequestFilterAlpha()
                else -> sendRequestProducts()
            }
        } else
            sendRequestProducts()
    }

    /**
     * With pageNumber 2 and totalPages 2 a request is allowed. A response without pagination info
     * leaves totalPages at 0, so no further page is ever requested.
     */
    private fun hasNext() = pageNumber <= totalPages
    var checkIsLoading = false
    var loadMoreCheck = true
    /**
     * Leaves totalPages unchanged; the next page-1 response overwrites it.
     */
    private fun clearPaging() {
        loadMoreCheck = true
        checkIsLoading = false
        pageNumber = 1
    }

    private fun setupRecSubCats() {
        binding.rvSubCategories.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL, false
            )
            adapter = subCatAdapter
        }
    }

    private fun setUpActions() {
        // The adapter reports the tapped item and its position, which onClickSubCat uses to move
        // the selection highlight.
        subCatAdapter.onClickItem = { cat, pos ->
            onClickSubCat(cat, pos)
        }
        binding.toolbar.ivBack.setOnClickListener { findNavController().navigateUp() }

        binding.filtersLay.root.setOnClickListener {
            // Once set, this stays true. From then on, pagination goes through the sort branch
            // even if the panel is closed without picking a sort, and pages unsorted then.
            sortFilter = true
            if (binding.filtersLay.sortLay.visibility == View.VISIBLE) {
                binding.filtersLay.sortLay.hide()
            } else {
                binding.filtersLay.sortLay.show()
            }
        }
        // Each sort option first stores its label and resets to page 1 through hideSort, then
        // requests page 1 of that sort. sendRequestPage matches the stored label to repeat the
        // sort on later pages.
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

        // The safe call is needed because ViewBinding makes a view nullable when it is missing
        // from some layout configurations.
        binding.filtersLay.tvAlpha?.setOnClickListener {
            hideSort(getString(com.dormemex.searchfeature.R.string.sort_a_z))
            sendRequestFilterAlpha()
        }
    }

    /**
     * Every sort request passes viewModel.subCategory and passes catId only while the "all" entry
     * is selected, so results follow the current subcategory choice.
     */
    private fun sendRequestFilterAlpha() {
        filterViewModel.sendRequestFilterAlpha(
            false,
            null,
            viewModel.subCategory,
            if (isBaseCat) catId else null,
            null,
            pageNumber
        )
    }

    /**
     * Same call as the newest sort with the leading flag set to false. Here the page number comes
     * third, unlike in the other sort calls.
     */
    private fun sendRequestFilterOldest() {
        filterViewModel.sendRequestFilterRecent(
            false, null,
            pageNumber, viewModel.subCategory, if (isBaseCat) catId else null, null
        )

    }

    private fun sendRequestFilterRecent() {
        filterViewModel.sendRequestFilterRecent(
            true, null,
            pageNumber, viewModel.subCategory, if (isBaseCat) catId else null, null
        )

    }

    /**
     * Only a descending rating sort is offered, so the leading flag is fixed to true.
     */
    private fun sendRequestRate() {
        filterViewModel.sendRequestFilterRate(
            true,
            null,
            null,
            viewModel.subCategory,
            if (isBaseCat) catId else null,
            null,
            pageNumber
        )
    }

    /**
     * Low and high price share one call, and only the leading flag differs: false here, true for
     * high.
     */
    private fun sendRequestFilterPriceLow() {
        filterViewModel.sendRequestFilterPrice(
            false,
            null,
            viewModel.subCategory,
            if (isBaseCat) catId else null,
            null,
            pageNumber
        )
    }

    private fun sendRequestFilterPriceHigh() {
        filterViewModel.sendRequestFilterPrice(
            true,
            null,
            viewModel.subCategory,
            if (isBaseCat) catId else null,
            null,
            pageNumber
        )
    }

    /**
     * Resetting pageNumber here makes the sort request that follows load page 1 and replace the
     * list.
     */
    private fun hideSort(s: String) {
        binding.filtersLay.sortLay.hide()
        binding.filtersLay.tvSortType.text = s
        pageNumber = 1
    }

    /**
     * Paging is cleared first so that sendRequestPage asks for page 1.
     */
    private fun onClickSubCat(categoryModel: CategoriesItem, pos: Int) {
        clearPaging()
        // The "all" entry is recognised by its display text, so any item whose name equals that
        // string is handled as the parent category.
        if (categoryModel.name != getString(
                R.string.the_all
            )
        ) {
            isBaseCat = false
            viewModel.subCategory = categoryModel.id ?: 0
            subCatAdapter.updateSelectedItem(pos)

            sendRequestPage()
        } else {
            isBaseCat = true
            viewModel.subCategory = this.catId ?: 0
            subCatAdapter.updateSelectedItem(pos)
            sendRequestPage()
        }
    }

    /**
     * A product without an id puts a null value under the PRODUCT key.
     */
    override fun onClickItem(product: Product, position: Int?) {
        findNavController().navigate(
            R.id.action_global_productDetailsFragment,
            bundleOf(Bundle_Keys.PRODUCT to product.id?.toInt())
        )
    }

    override fun onAddToCart(product: Product, position: Int?, quantity: Int?, vendorId: Int?) {
        val productId = product.id.toString()
        val productQuantity = quantity.toString()
        // The vendor id comes from the product itself and falls back to 0 when the product has no
        // vendor.
        pViewModel.addToCart(productId, product.vendor?.id ?: 0, productQuantity)

    }

    override fun onClickItemFav(product: Product, isLike: Boolean, position: Int?) {
        // isLike reports the new state: true adds the product to favourites, false removes it. A
        // missing id is sent as 0.
        if (!isLike)
            pViewModel.removeFavourite(
                product.id?.toInt() ?: 0
            )
        else
            pViewModel.addToFavourites(
                product.id?.toInt() ?: 0
            )
    }

    override fun onClickItemMerchant(product: Product, position: Int?) {
        // Products without a vendor do nothing on a merchant tap. Otherwise the vendor is
        // serialized to JSON with Gson and sent in the bundle under the BRAND key.
        val vendor = product.vendor ?: return
        findNavController().navigate(
            R.id.action_global_products_brand_Fragment,
            bundleOf(Bundle_Keys.BRAND to Gson().toJson(vendor, Vendor::class.java))
        )
    }

    override fun onErrorAddCart() {
        // Reached when the adapter reports that a product cannot be added directly, so the user is
        // told to pick its options.
        showErrorMessage(getString(com.dormemex.searchfeature.R.string.product_options))
    }

    /**
     * For a visitor who taps favourite, the callback passed to the visitor dialog navigates to the
     * login screen through a deep-link request instead of a destination id.
     */
    override fun onAnonymousClickFav() {
        (requireActivity() as BaseActivity).showVisitorDialog(binding.root) {
            val request = NavDeepLinkRequest.Builder
                .fromUri(Uri.parse("android-app://example.google.app/login_fragment"))
                .build()
            findNavController().navigate(request)
        }
    }


}
