/*
 * Shows cart items as rows with product image, name, chosen option values, price times quantity
 * and a rate button. Data comes in through swapData, which replaces the backing list and redraws
 * every row. removeWithIndex deletes one row and rebinds the rows after it. Taps are reported
 * through the two nullable callbacks with the item and its position at click time, and nothing
 * happens while a callback is unset.
 */
package com.dormemex.cartfeature.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.cart_model.CartItem
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.ItemProductOrderBinding
import com.dormemex.utils.extention.formatFloat
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.loadImage
import com.dormemex.utils.extention.show
import org.jetbrains.anko.sdk27.coroutines.onClick

class OrderItemAdapter :
    RecyclerView.Adapter<OrderItemAdapter.OrderItemVH>() {
    var onClickItemRate: ((CartItem, Int) -> Unit)? = null
    var onClickItem: ((CartItem, Int) -> Unit)? = null

    private var data: MutableList<CartItem> = mutableListOf()
    /**
     * A value of -1 stands for no selected row; updateSelectedItem stores a new value and redraws
     * all rows.
     */
    var selectedItemPosition: Int = -1

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemVH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_order, parent, false)
        return OrderItemVH(view)
    }

    override fun getItemCount(): Int = data.size
    override fun onBindViewHolder(holder: OrderItemVH, position: Int) =
        holder.bind(data[position])

    fun swapData(data: List<CartItem>) {
        // The cast keeps the caller's list object itself, so a later removeWithIndex also removes
        // from that list.
        this.data = data as MutableList<CartItem>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rows after the removed one move up by one, so they are rebound from index onward to
        // refresh what they show.
        notifyItemRangeChanged(index, itemCount)
    }

    inner class OrderItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: CartItem) {
            // Binds to the already inflated row view, so no layout is inflated here.
            val binding = ItemProductOrderBinding.bind(itemView)
            binding.apply {
                ivProduct.loadImage(item.product?.image?.url)
                tvTitle.text = item.product?.name
                item.options?.let { options ->
                    if (options.isNotEmpty()) {
                        tvOptions.show()
                        // Recycled rows keep their earlier text, so it is cleared before the
                        // values are appended.
                        tvOptions.text = ""
                        options.forEach {
                            if (!it.values.isNullOrEmpty()) {
                                it.values?.let {
                                    // A single value is appended as is, e.g. [Red] gives "Red".
                                    // Several values are appended comma-separated, e.g. [Red,
                                    // Large] gives "Red,Large".
                                    if (tvOptions.text.isNotEmpty()) tvOptions.append(",")
                                    it.forEachIndexed { index, value ->
                                        if (it.size == 1) {
                                            tvOptions.append(value.name ?: "")
                                        } else {
                                            if (it.lastIndex == index) {
                                                tvOptions.append(value.name)
                                            } else {
                                                tvOptions.append(value.name + ",")
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Any option with a null or empty value list hides the whole
                                // options line, even if earlier options were already appended.
                                tvOptions.hide()
                            }
                        }
                    } else {
                        tvOptions.hide()
                    }
                } ?: tvOptions.hide()
                // The formatted final price with the currency string, then "*" and the quantity in
                // the cart.
                tvQuantPrice.text =
                    "${item.finalPrice?.formatFloat(itemView.context.getString(R.string.sar))}*${item.quantityInCart}"

                // Only `== true` hides the button, so a null product or a null flag leaves rating
                // possible.
                if (item.product?.isOrderReviewed == true) {
                    tvRate.hide()
                } else {
                    tvRate.show()
                }

                // Listeners are set again on every bind so they hold the item now shown in this
                // recycled row.
                tvRate.onClick {
                    onClickItemRate?.invoke(item, bindingAdapterPosition)
                }
                tvTitle.setOnClickListener {
                    onClickItem?.invoke(item, bindingAdapterPosition)
                }
                ivProduct.setOnClickListener {
                    onClickItem?.invoke(item, bindingAdapterPosition)
                }
            }
        }
    }
}
