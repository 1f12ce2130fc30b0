/*
 * Shows the bill's total lines as key/value text rows in a RecyclerView. swapData replaces the
 * whole list and redraws it. Each row shows the item's label, or its key when the label is null,
 * next to its valueText.
 */
package com.dormemex.cartfeature.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.cart_model.TotalsItem
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.ItemTotalBillBinding

class TotalAdapter : RecyclerView.Adapter<TotalAdapter.TotalVH>() {

    var onClickItem: ((TotalsItem, position: Int) -> Unit)? = null
    private var data = mutableListOf<TotalsItem>()
    var selectedItemPosition: Int = -1
    fun updateSelectedItem(position: Int) {
        this.selectedItemPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TotalVH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_total_bill, parent, false)
        return TotalVH(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: TotalVH, position: Int) {
        holder.bind(data[position])
    }

    fun swapData(data: List<TotalsItem>) {
        // The list is cast, not copied, so removals change the caller's list object.
        this.data = data as MutableList<TotalsItem>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds the rows after index, whose positions shifted down by one.
        notifyItemRangeChanged(index, itemCount)
    }

    class TotalVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: TotalsItem) = with(ItemTotalBillBinding.bind(itemView)) {
            // Falls back to key only when label is null; an empty label is still shown.
            tvKey.text = item.label ?: item.key
            tvValue.text = item.valueText
        }
    }
}
