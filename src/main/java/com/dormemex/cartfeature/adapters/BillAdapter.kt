/*
 * Shows cart items as bill rows with each product's name, chosen option values, image and a
 * quantity-and-price line. swapData replaces the list and removeWithIndex shortens it, and
 * onBindViewHolder passes each item to BillVH.bind to fill the row. Taps on a row's title or image
 * report the item and its position through onClickItem.
 */
package com.dormemex.cartfeature.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.cart_model.CartItem
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.ItemBillProductBinding
import com.dormemex.utils.extention.formatFloat
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.loadImageWithCorner
import com.dormemex.utils.extention.show

class BillAdapter : RecyclerView.Adapter<BillAdapter.BillVH>() {
    private var data: MutableList<CartItem> = mutableListOf()
    var selectedItemPosition = -1
    /**
     * Called with the tapped item and its position; while it is null, taps do nothing.
     */
    var onClickItem: ((CartItem,Int) ->Unit?)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedItem(position: Int) {
        this.selectedItemPosition = position
        notifyDataSetChanged()
    }

    inner class BillVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holders are recycled, so tvOptions is shown or hidden on every path instead of keeping
         * the previous item's state.
         */
        fun bind(item: CartItem) {
            val binding = ItemBillProductBinding.bind(itemView)
            binding.tvTitle.text=item.product?.name
            if(!item.options.isNullOrEmpty()){
                binding.tvOptions.show()
                // Clears text left by a previously bound item before values are appended.
                binding.tvOptions.text = ""
                item.options?.map {options->
                    if (!options.values.isNullOrEmpty())
                        options.values?.mapIndexed { i, cart ->
                            if(options.values?.size == 1){
                                binding.tvOptions.text=cart.name
                            }else{
                                // Values in a group with several entries are joined by commas,
                                // with none after the last, so values A, B and C add "A,B,C".
                                if(options.values!!.lastIndex == i){
                                    binding.tvOptions.append(cart.name)
                                }else{
                                    binding.tvOptions.append("${cart.name},")
                                }
                            }

                        }
                    else binding.tvOptions.hide()
                }

            }else   binding.tvOptions.hide()
            binding.apply {
                tvTitle.setOnClickListener {
                    // bindingAdapterPosition is read at tap time, so it reflects removals made
                    // after this row was bound.
                    onClickItem?.invoke(item,bindingAdapterPosition)
                }

                ivProduct.setOnClickListener {
                    onClickItem?.invoke(item,bindingAdapterPosition)
                }
            }
            binding.ivProduct.loadImageWithCorner(item.product?.image?.url, 5, itemView.context)
            // Shows the quantity, an asterisk, the total price and the sar string, with each
            // number passed through formatFloat; a null number prints as "null".
            binding.tvQuantPrice.text = "${item.quantityInCart?.formatFloat()}*${item.totalPrice?.formatFloat()} ${itemView.context.getString(R.string.sar)}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bill_product, parent, false)
        return BillVH(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BillVH, position: Int) {
        holder.bind(data[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapData(data: List<CartItem>) {
        // The passed list object itself is kept, and removeWithIndex later removes from that same
        // list.
        this.data = data as MutableList<CartItem>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        // index must lie within the list or removeAt throws; rows from index onward are then
        // marked changed so they rebind with shifted positions.
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }
}
