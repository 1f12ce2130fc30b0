/*
 * Shows a list of Product entries in a RecyclerView, binding each row of the item_cat_product
 * layout through ItemCatProductBinding. The adapter owns a mutable product list that callers
 * replace, append to, clear or shrink, and each change is followed by a notify call so the rows
 * redraw. Each holder's bind fills the title, vendor name, prices, rating, wishlist icon and cart
 * badge from one Product, then routes clicks to the ProductListener. setProductListeners must be
 * called before any row is clicked. Prices use the logged-in user's currency, else the
 * repository's currency label, and the repository comes from a Hilt entry point on the
 * application.
 */
package com.dormemex.searchfeature.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.data.model.orders.Product
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.resources_utils.databinding.ItemCatProductBinding
import com.dormemex.searchfeature.R
import com.dormemex.searchfeature.listenrs.ProductListener
import com.dormemex.utils.extention.formatPrice
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.invisible
import com.dormemex.utils.extention.loadImage
import com.dormemex.utils.extention.show
import com.dormemex.utils.extention.textWithNegativeFlag
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale

class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ProductVH>() {

    init {
        val repositoryProvider = { appContext: Context ->
            EntryPointAccessors.fromApplication(
                appContext, BaseActivity.BaseActivityEntryPoint::class.java
            ).getBaseRepository()
        }
    }

    /**
     * Only the click handlers in bind read this, and reading it before setProductListeners throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ProductListener

    var onEmpty: (() -> Unit)? = null

    var onClickItem: ((Product, Int) -> Unit)? = null
    var onClickItemFav: ((Product, Boolean, Int) -> Unit)? = null
    var onClickItemBuy: ((Product, Int) -> Unit)? = null


    private var data: MutableList<Product> = mutableListOf<Product>()
    /**
     * -1 stands for no selection; updateSelectedItem stores a new position and then redraws every
     * row.
     */
    private var selectedItemPosition: Int = -1


    fun updateSelectedItem(position: Int) {
        this.selectedItemPosition = position
        notifyDataSetChanged()
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    fun setProductListeners(listener: ProductListener) {
        this.listener = listener
    }

    /**
     * removeAt throws IndexOutOfBoundsException outside 0 until size; the range notify then
     * rebinds rows from index on so their click positions match, passing the already reduced
     * itemCount as the count.
     */
    fun removeItemWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductVH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_cat_product, parent, false)
        return ProductVH(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ProductVH, position: Int) {
        holder.bind(data[position])
    }

    fun swapData(data: List<Product>) {
        // The adapter keeps the caller's list itself, so later addData, clear or
        // removeItemWithIndex change that same list; a list that is not a MutableList at runtime
        // makes this cast throw ClassCastException.
        this.data = data as MutableList<Product>
        notifyDataSetChanged()
    }

    fun addData(products: List<Product>) {
        // Appends after the current items, then redraws all rows rather than only the new range.
        this.data.addAll(products)
        notifyDataSetChanged()
    }

    interface BaseActivityEntryPoint {
        val baseRepository: BaseRepository
    }

    inner class ProductVH(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bind(item: Product) {
            // Each invocation looks the repository up again from the application context, so a
            // single price line may call it twice.
            val repositoryProvider = { appContext: Context ->
                EntryPointAccessors.fromApplication(
                    appContext, BaseActivity.BaseActivityEntryPoint::class.java
                ).getBaseRepository()
            }
            // Binds to the already inflated row view, so views are reused and every branch below
            // must set or hide its view to clear state left by the previous product.
            val binding = ItemCatProductBinding.bind(itemView)
            with(binding) {
                tvTitle.text = item.name
                tvMerchant.text =
                    String.format(itemView.context.getString(R.string.merchant), item.vendor?.commercialName)
                ivProductImage.loadImage(item.image?.url)
                if (item.isDiscountActive) {
                    tvBeforeSale.show()
                    tvBeforeSale.textWithNegativeFlag()
                    // Currency is the loaded user's currency if present, else getCurrency().label,
                    // where the !! throws if that label is null; a null price is shown as 0.
                    tvBeforeSale.formatPrice(
                        item.price ?: 0f, (repositoryProvider.invoke(itemView.context).loadUser()
                            ?.currency)
                            ?: repositoryProvider.invoke(itemView.context).getCurrency().label!!
                    )
                    tvAfterSale.formatPrice(
                        item.finalPrice ?: 0f, (repositoryProvider.invoke(itemView.context).loadUser()
                            ?.currency)
                            ?: repositoryProvider.invoke(itemView.context).getCurrency().label!!
                    )
                    frameSale.show()
                    tvSale.text = item.discountPercentageText
                } else {
                    tvBeforeSale.hide()
                    tvAfterSale.formatPrice(
                        item.finalPrice ?: 0f, (repositoryProvider.invoke(itemView.context).loadUser()
                            ?.currency)
                            ?: repositoryProvider.invoke(itemView.context).getCurrency().label!!
                    )
                    frameSale.hide()
                }

                if (item.rating != 0f) {
                    rateLay.show()
                    // %.0f rounds, so a rating of 4.6 shows "5/5"; Locale.ENGLISH keeps the digits
                    // ASCII whatever the device locale.
                    tvProductRate.text = String.format(Locale.ENGLISH, "%.0f", item.rating) + "/5"
                } else {
                    rateLay.invisible()
                }
                if (item.inWishlist) {
                    ivHeart.setImageResource(R.drawable.delete_ic)
                } else {
                    ivHeart.setImageResource(R.drawable.heart_ic)
                }
                if (item.inCart) {
                    tvCount.show()
                    tvCount.text = item.cartCount.toString()
                } else {
                    tvCount.hide()
                }

                binding.root.setOnClickListener { listener.onClickItem(item, bindingAdapterPosition) }
                binding.tvMerchant.setOnClickListener { listener.onClickItemMerchant(item, bindingAdapterPosition) }
                ivHeart.setOnClickListener {
                    // Login is checked when the click happens; the flip changes the Product held
                    // in the list, so a later rebind of this row shows the new wishlist state.
                    if (repositoryProvider.invoke(itemView.context).isLogin) {
                        item.inWishlist = !item.inWishlist
                        // adapterPosition may be -1 (RecyclerView.NO_POSITION) if the row is being
                        // removed when the click arrives.
                        listener.onClickItemFav(item, item.inWishlist, adapterPosition)
                        if (item.inWishlist) {
                            ivHeart.setImageResource(R.drawable.delete_ic)
                        } else {
                            ivHeart.setImageResource(R.drawable.heart_ic)

                        }
                    } else {
                        listener.onAnonymousClickFav()
                    }
                }
                cartLay.setOnClickListener {
                    // Products that need options chosen first are not added from the list; the
                    // listener gets onErrorAddCart instead.
                    if (!item.hasRequiredOptions) {
                        listener.onAddToCart(
                            item,
                            adapterPosition
                        )
                        // Logs the count before it is incremented below.
                        Log.e("count", item.cartCount.toString())
                        item.inCart = true
                        // A null count becomes 1, so the badge shows after the first add; a count
                        // of 2 becomes 3 and is shown.
                        item.cartCount = item.cartCount?.plus(1) ?: 1
                        if ((item.cartCount ?: 0) > 0) {
                            tvCount.show()
                            tvCount.text = item.cartCount.toString()
                        } else {
                            tvCount.hide()
                        }
                    } else {
                        listener.onErrorAddCart()
                    }


                }


            }


        }

    }
}
