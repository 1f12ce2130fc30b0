/*
 * Shows the rows of an order's totals. swapData stores the list, and onBindViewHolder passes each
 * item to TotalVH.bind, which writes its label and value. Changes to the selection or to the list
 * notify RecyclerView so it redraws.
 */
package com.dormemex.cartfeature.orders.order_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.cart_model.TotalsItem
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.ItemTotalOrderBinding

class TotalOrderAdapter() : RecyclerView.Adapter<TotalOrderAdapter.TotalVH>() {

    private var data = mutableListOf<TotalsItem>()
     var selectedItemPosition: Int = RecyclerView.NO_POSITION

    var onClickItem: ((TotalsItem, Int) -> Unit)? = null

    /**
     * This redraws every row, not just the old and new selections.
     */
    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged() // Notify RecyclerView to refresh and update item states
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TotalVH = TotalVH(
        LayoutInflater.from(parent.context).inflate(R.layout.item_total_order, parent, false)
    )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: TotalVH, position: Int) {
        holder.bind(data[position])
    }


    /**
     * The adapter keeps the caller's list rather than a copy, so removeWithIndex needs a list that
     * supports removal.
     */
    fun swapData(data: List<TotalsItem>) {
        this.data = data as MutableList<TotalsItem>
        notifyDataSetChanged()
    }

    /**
     * The index must be below the current size. Later rows then shift up, so removing row 1 of 5
     * moves row 2 to position 1.
     */
    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }

    class TotalVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: TotalsItem) {
            val binding = ItemTotalOrderBinding.bind(itemView)
            binding.tvKey.text = item.label
            // A valueType of "minus" with valueText "10.00" shows "-10.00". Any other type shows
            // valueText as it is.
            if (item.valueType == "minus"){
                binding.tvValue.text = "-"+item.valueText
            }else binding.tvValue.text = item.valueText
        }
    }
}
