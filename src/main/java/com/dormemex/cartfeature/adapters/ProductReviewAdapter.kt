/*
 * Shows cart items as rows of a RecyclerView, filling each row with the product image, name,
 * vendor, quantity and price. The owner replaces the whole list with swapData or deletes one row
 * with removeWithIndex. Taps on a row's title or image are passed to onClickItem together with the
 * row's current position. Prices are formatted with the logged-in user's currency when one is
 * present, otherwise with the repository's currency label; the repository is reached through a
 * Hilt entry point on the application context.
 */
package com.dormemex.cartfeature.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.data.model.cart_model.CartItem
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.ItemBillOrderProductBinding
import com.dormemex.utils.extention.formatFloat
import com.dormemex.utils.extention.formatPrice
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.loadImage
import com.dormemex.utils.extention.textWithNegativeFlag
import dagger.hilt.android.EntryPointAccessors

class ProductReviewAdapter() :
    RecyclerView.Adapter<ProductReviewAdapter.ProductVH>() {

    /**
     * Receives the tapped item and its adapter position; while null, taps do nothing.
     */
    var onClickItem: ((CartItem, Int) -> Unit)? = null

    private var data: MutableList<CartItem> = mutableListOf()

    /**
     * Starts at -1 and changes only through updateSelectedItem.
     */
    var selectedItemPosition: Int = -1

    interface BaseActivityEntryPoint {
        val baseRepository: BaseRepository
    }

    init {
        val getBaseRepository = { appContext: Context ->
            EntryPointAccessors.fromApplication(
                appContext, BaseActivity.BaseActivityEntryPoint::class.java
            ).getBaseRepository()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bill_order_product, parent, false)
        return ProductVH(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ProductVH, position: Int) {
        holder.bind(data[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapData(data: List<CartItem>) {
        // The cast keeps the caller's list object rather than a copy, so later removals here also
        // change that list.
        this.data = data as MutableList<CartItem>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index:Int){
        // The index must be within 0 until the list size, or removeAt throws.
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds from the removed index to the end so shifted rows refresh; for example, removing
        // index 1 from 4 items rebinds 3 rows starting at index 1.
        notifyItemRangeChanged(index, itemCount)
    }


    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        // The whole list is redrawn because the previously selected position is not kept.
        notifyDataSetChanged()
    }


    inner class ProductVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: CartItem) {
            val binding = ItemBillOrderProductBinding.bind(itemView)

            // Each call fetches BaseRepository from the application's Hilt graph, so every price
            // below looks it up once or twice.
            val getBaseRepository = { appContext: Context ->
                EntryPointAccessors.fromApplication(
                    appContext, BaseActivity.BaseActivityEntryPoint::class.java
                ).getBaseRepository()
            }

            binding.ivProduct.loadImage(item.product?.image?.url)

            binding.tvTitle.text = item.product?.name
            // The vendor's name is preferred; commercialName is used only when name is null.
            binding.tvMerchant.text =
                item.product?.vendor?.name ?: item.product?.vendor?.commercialName

            binding.tvTitle.setOnClickListener {
                // The position is read when the tap happens, so it reflects removals made after
                // this row was bound.
                onClickItem?.invoke(item, bindingAdapterPosition)
            }

            binding.ivProduct.setOnClickListener {
                onClickItem?.invoke(item, bindingAdapterPosition)
            }

            binding.tvQuantity.text = item.quantityInCart?.formatFloat()

            // Discounted rows show two prices, and a missing total is shown as 0.
            if (item.hasDiscount) {
                binding.tvAfterSale.formatPrice(
                    item.totalPrice ?: 0f,
                    getBaseRepository(itemView.context).loadUser()?.currency
                        ?: getBaseRepository(itemView.context).currency.label!!
                )

                // Set visible explicitly because a recycled row may have been hidden by the else
                // branch.
                binding.tvBeforeSale.visibility = View.VISIBLE
                binding.tvBeforeSale.textWithNegativeFlag()
                binding.tvBeforeSale.formatPrice(
                    item.totalPriceBeforeDiscount ?: 0f,
                    getBaseRepository(itemView.context).loadUser()?.currency
                        ?: getBaseRepository(itemView.context).currency.label!!
                )


            } else {
                binding.tvAfterSale.formatPrice(
                    item.totalPrice ?: 0f,
                    getBaseRepository(itemView.context).loadUser()?.currency
                        ?: getBaseRepository(itemView.context).currency.label!!
                )
                // Rows without a discount hide the pre-discount price.
                binding.tvBeforeSale.hide()
            }


        }
    }
}
