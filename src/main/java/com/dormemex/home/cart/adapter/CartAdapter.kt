/*
 * RecyclerView adapter that shows the cart's items and turns taps on each row into CartListener
 * calls. The adapter holds the item list: swapData replaces it, removeWithIndex removes one row
 * and clear empties it. Each bind fills image, name, vendor, quantity and price, then sets the
 * click handlers. The plus and minus handlers change the item's quantityInCart in place before
 * calling the listener, so the listener gets the new count. Prices use the loaded user's currency,
 * or the repository's currency label when there is no user.
 */
package com.dormemex.home.cart.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.data.model.cart_model.CartItem
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.home.R
import com.dormemex.home.cart.CartListener
import com.dormemex.home.databinding.ItemCartBinding
import com.dormemex.utils.extention.formatFloat
import com.dormemex.utils.extention.formatPrice
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.loadImage
import com.dormemex.utils.extention.show
import com.dormemex.utils.extention.textWithNegativeFlag
import dagger.hilt.android.EntryPointAccessors
import org.jetbrains.anko.sdk27.coroutines.onClick

class CartAdapter(val listener: CartListener) :
    RecyclerView.Adapter<CartAdapter.CartVH>() {
    /**
     * swapData casts the given list instead of copying it, so removeWithIndex and clear change the
     * caller's list too.
     */
    private var data: MutableList<CartItem> = arrayListOf()
    var onClickItem: ((CartItem, position: Int) -> Unit)? = null
    /**
     * Starts at -1; updateSelectedItem stores a new value and redraws every row.
     */
    var selectedItemPosition = -1

    interface BaseActivityEntryPoint {
        fun getBaseRepository(): BaseRepository
    }

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CartVH(
        LayoutInflater.from(parent.context).inflate(R.layout.item_cart, parent, false)
    )

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: CartVH, position: Int) {
        holder.bind(data[position])
    }

    fun swapData(data: List<CartItem>) {
        this.data = data as MutableList<CartItem>

        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        // The range change after the removal makes later rows rebind, so their handlers get their
        // new positions.
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }

    fun clear() {
        this.data.clear()
        notifyDataSetChanged()
    }

    inner class CartVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: CartItem) {
            val b = ItemCartBinding.bind(itemView)
            // Resolves the repository through the Hilt entry point of the application
            val baseRepository = { appContext: Context ->
                EntryPointAccessors.fromApplication(
                    appContext,
                    BaseActivity.BaseActivityEntryPoint::class.java
                ).getBaseRepository()
            }

            // Called on every bind, so the listener sees each recycled row's bottom wrapper again.
            listener.onAttachVH(b.bottomWraper)

            b.ivProduct.loadImage(item.product?.image?.url)
            b.tvTitle.text = item.product?.name
            b.tvMerchant.text = item.product?.vendor?.name?:item.product?.vendor?.commercialName
            // Title and image taps pass the item and its current adapter position, not the
            // position it had when it was bound.
            b.tvTitle.setOnClickListener {
                onClickItem?.invoke(item,bindingAdapterPosition)
            }
            b.ivProduct.setOnClickListener {
                onClickItem?.invoke(item,bindingAdapterPosition)
            }
            b.ivProduct.setOnClickListener {
                onClickItem?.invoke(item,bindingAdapterPosition)
            }

            b.tvQuantity.text = item.quantityInCart?.formatFloat()

            // A discounted item shows the sale total and the pre-discount total in tvBeforeSale;
            // otherwise tvBeforeSale is hidden.
            if (item.hasDiscount) {
                b.tvAfterSale.formatPrice(
                    item.totalPrice ?: 0f,
                    baseRepository(itemView.context).loadUser()?.currency ?: baseRepository(itemView.context).getCurrency().label!!
                )
                b.tvBeforeSale.show()
                b.tvBeforeSale.textWithNegativeFlag()
                b.tvBeforeSale.formatPrice(
                    item.totalPriceBeforeDiscount ?: 0f,
                    baseRepository(itemView.context).loadUser()?.currency ?: baseRepository(itemView.context).getCurrency().label!!
                )
            } else {
                b.tvAfterSale.formatPrice(
                    item.totalPrice ?: 0f,
                    baseRepository(itemView.context).loadUser()?.currency ?: baseRepository(itemView.context).getCurrency().label!!
                )
                b.tvBeforeSale.hide()
            }
            // Sets up the quantity controls for zero or out-of-stock items before the handlers are
            // attached.
            handleMinus(b, item)
            b.ivPlus.onClick {
                // A product quantity of -1 means there is no stock limit
                if (item.quantityInCart!! < item.product?.quantity!! || item.product?.quantity == -1f) {
                    // For example, quantity 2 with stock 5 becomes 3, and onPlus receives 3. At
                    // the stock limit, onErrorQuantityMax gets the unchanged count instead.
                    item.quantityInCart = item.quantityInCart?.plus(1f)
                    listener.onPlus(
                        item.quantityInCart!!.toInt(),
                        bindingAdapterPosition,
                        item.id!!
                    )
                } else {
                    listener.onErrorQuantityMax(item.quantityInCart!!.toInt())
                }
            }
            b.ivDelete.onClick {
                // The quantity is passed twice, as 0 when it is null.
                listener.onRemoveItem(
                    item.quantityInCart?.toInt() ?: 0,
                    adapterPosition,
                    item.id!!,
                    item.quantityInCart?.toInt() ?: 0
                )
            }
            b.ivMinus.onClick {
                // The count goes down only while it is above the minimum purchase quantity, which
                // is 1 when unset. For example, with minimum 2, quantity 3 becomes 2 and onMinus
                // receives 2.
                if (item.quantityInCart!! > (item.product!!.minimumPurchaseQuantity ?: 1f)) {
                    item.quantityInCart = item.quantityInCart?.minus(1f)
                    handleMinus(b, item)

                    listener.onMinus(
                        item.quantityInCart!!.toInt(),
                        adapterPosition,
                        item.id!!,
                        item.quantityInCart!!.toInt()
                    )
                } else if (item.quantityInCart == item.product!!.minimumPurchaseQuantity) {
                    listener.onRemoveItem(
                        item.quantityInCart!!.toInt(),
                        adapterPosition,
                        item.id!!,
                        item.quantityInCart!!.toInt()
                    )
                }
            }


        }
    }

    /**
     * A quantity of exactly 1 leaves the controls unchanged, even when the item is out of stock.
     * Zero hides plus and shows the empty label. Any other out-of-stock quantity hides both
     * buttons.
     */
    private fun handleMinus(b: ItemCartBinding, item: CartItem) {
        when {
            item.quantityInCart != 1f -> {
                when {
                    item.quantityInCart == 0f -> {
                        b.ivPlus.hide()
                        b.tvQuantity.text = item.quantityInCart!!.formatFloat()
                        b.tvEmpty.show()
                    }
                    item.outOfStock -> {
                        b.ivPlus.hide()
                        b.ivMinus.hide()
                        // Shows 1 when the quantity is null.
                        b.tvQuantity.text = item.quantityInCart?.formatFloat() ?: 1f.formatFloat()
                        b.tvEmpty.show()
                    }
                }
            }

        }
    }
}
