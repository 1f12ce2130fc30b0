/*
 * Renders the home feed as a vertical list of rows, one per module, where each row hosts its own
 * horizontal list, grid or pager. swapData keeps only modules whose type maps to a layout. That
 * layout id then serves as the view type, is inflated directly in onCreateViewHolder and decides
 * in bind which binding and child adapter the row gets. Taps inside rows go out through the
 * nullable callback properties, and product rows use the listener given to the constructor.
 */
package com.dormemex.home.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.home.Banner
import com.dormemex.app.data.model.home.BrandsItem
import com.dormemex.app.data.model.home.CategoriesItem
import com.dormemex.app.data.model.home.HomeType
import com.dormemex.app.data.model.home.Modules
import com.dormemex.home.R
import com.dormemex.home.databinding.HomeBannerBinding
import com.dormemex.home.databinding.HomeBrandsBinding
import com.dormemex.home.databinding.HomeCatBinding
import com.dormemex.home.databinding.HomeRecProductBinding
import com.dormemex.home.databinding.HomeSliderBinding
import com.dormemex.home.home.adapter.banner.BannerAdapter
import com.dormemex.home.home.adapter.brands.HomeBrandsAdapter
import com.dormemex.home.home.adapter.category.HomeCatAdapter
import com.dormemex.home.home.adapter.sliders.SliderAdapter
import com.dormemex.searchfeature.adapter.ProductAdapter
import com.dormemex.searchfeature.listenrs.ProductListener

/**
 * The home feed: one row per module, laid out by Modules.type (HomeType).
 */
class HomeAdapter(private val listener: ProductListener) : RecyclerView.Adapter<HomeAdapter.HomeVH>() {
    /**
     * Holds only Modules with a known type, so layoutOf never returns 0 for an item that reaches
     * getItemViewType.
     */
    private var data: List<Modules> = listOf()

    /**
     * The category, brand and banner callbacks are read only when a tap happens, so they may be
     * set after rows are bound; while one is null, its tap does nothing.
     */
    var onClickAllCats: (() -> Unit)? = null
    var onClickItemCat: ((CategoriesItem, Int) -> Unit)? = null
    var onClickAllBrands: (() -> Unit)? = null
    var onClickItemBrands: ((BrandsItem, Int) -> Unit)? = null
    var onClickAllProducts: ((Modules, Int) -> Unit)? = null
    var onClickItemBanner: ((Banner, Int) -> Unit)? = null
    var onClickItemSlider: ((Banner, Int) -> Unit)? = null

    // Modules of a type the app has no row for are left out.
    fun swapData(data: MutableList<Any>) {
        // filterIsInstance drops entries that are not Modules, and the result is a new list. Later
        // edits to the caller's list therefore reach the adapter only through the next swapData.
        this.data = data.filterIsInstance<Modules>().filter { layoutOf(it.type) != 0 }
        // The whole list is redrawn, with no item-level diff.
        notifyDataSetChanged()
    }

    private fun layoutOf(type: String?) = when (type) {
        HomeType.SLIDER -> R.layout.home_slider
        HomeType.BANNER, HomeType.BANNERS, HomeType.IMAGE -> R.layout.home_banner
        HomeType.CAT -> R.layout.home_cat
        HomeType.BRANDS -> R.layout.home_brands
        HomeType.PRODUCTS -> R.layout.home_rec_product
        else -> 0
    }

    /**
     * Example: a module of type HomeType.CAT yields R.layout.home_cat, which onCreateViewHolder
     * inflates directly and bind reads through HomeCatBinding.
     */
    override fun getItemViewType(position: Int) = layoutOf(data[position].type)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HomeVH(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: HomeVH, position: Int) {
        holder.bind(data[position])
    }

    /**
     * The holder is inner so bind can reach the adapter's callbacks and listener.
     */
    inner class HomeVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Modules) {
            val context = itemView.context
            when (item.type) {
                // Each bind finds the row's views again through the binding's bind call, because
                // the holder keeps no binding.
                HomeType.SLIDER -> with(HomeSliderBinding.bind(itemView)) {
                    // The auto-scroll loop is started once per holder, not on every rebind.
                    if (vpBanner.adapter == null) vpBanner.setAutoScroll(4000)
                    // If data, slider or its banners are missing, the pager gets an empty list
                    // rather than null.
                    vpBanner.adapter = SliderAdapter(item.data?.slider?.banners ?: listOf(), context,
                        HomeVHBindLambda1(this@HomeAdapter, this@HomeVH, item))
                    // With autoRefresh set to true, the tabs follow adapter changes on the pager,
                    // including the new adapter set just above.
                    tabLayout.setupWithViewPager(vpBanner, true)
                }
                HomeType.BANNER, HomeType.BANNERS, HomeType.IMAGE -> with(HomeBannerBinding.bind(itemView)) {
                    // Falls back from the banners list to the single banner; if both are absent,
                    // the grid is empty.
                    val banners = item.data?.banners ?: listOfNotNull(item.data?.banner)
                    val bannerAdapter = BannerAdapter()
                    bannerAdapter.onClickItem = { banner, pos -> onClickItemBanner?.invoke(banner, pos) }
                    // Two columns when there is more than one banner, otherwise one, so a lone
                    // banner spans the full width.
                    rvBanner.layoutManager = GridLayoutManager(context, if (banners.size > 1) 2 else 1)
                    rvBanner.adapter = bannerAdapter
                    bannerAdapter.swapData(banners.toMutableList())
                }
                HomeType.CAT -> with(HomeCatBinding.bind(itemView)) {
                    val catAdapter = HomeCatAdapter()
                    catAdapter.onClickItem = { cat, pos -> onClickItemCat?.invoke(cat, pos) }
                    rvCats.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    rvCats.adapter = catAdapter
                    catAdapter.swapData((item.data?.categories ?: listOf()).toMutableList())
                    // The title replaces the layout's text only when it is present.
                    if (item.title != null) tvHintCat.text = item.title
                    tvHintCat.setOnClickListener { onClickAllCats?.invoke() }
                }
                HomeType.BRANDS -> with(HomeBrandsBinding.bind(itemView)) {
                    val brandsAdapter = HomeBrandsAdapter()
                    brandsAdapter.onClickItem = { brand, pos -> onClickItemBrands?.invoke(brand, pos) }
                    rvBrands.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    rvBrands.adapter = brandsAdapter
                    brandsAdapter.swapData((item.data?.brands ?: listOf()).toMutableList())
                    if (item.title != null) tvHintBran.text = item.title
                    // One listener object serves both moreLay and tvMore, so either tap does the
                    // same.
                    val onMore = HomeVHBindLambda3(this@HomeAdapter, this@HomeVH, item)
                    moreLay.setOnClickListener(onMore)
                    tvMore.setOnClickListener(onMore)
                }
                HomeType.PRODUCTS -> with(HomeRecProductBinding.bind(itemView)) {
                    val productAdapter = ProductAdapter()
                    productAdapter.setProductListeners(listener)
                    rvProducts.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    rvProducts.adapter = productAdapter
                    productAdapter.swapData((item.data?.products ?: listOf()).toMutableList())
                    // Unlike the category and brand rows, this row assigns the title even when it
                    // is null.
                    tvHintProduct.text = item.title
                    val onMore = HomeVHBindLambda4(this@HomeAdapter, this@HomeVH, item)
                    moreLay.setOnClickListener(onMore)
                    tvMore.setOnClickListener(onMore)
                }
            }
        }
    }
}
