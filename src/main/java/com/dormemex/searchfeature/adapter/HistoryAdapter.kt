/*
 * Shows search-history words in a RecyclerView and passes row taps and remove taps to callbacks
 * that the caller sets. swapData replaces the whole list and redraws it. removeWithIndex drops one
 * row and animates the removal. Each tap reports the word together with the row's adapter position
 * at the moment of the tap, and that position can be passed straight back to removeWithIndex.
 */
package com.dormemex.searchfeature.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.searchfeature.R
import com.dormemex.searchfeature.databinding.ItemHistoryBinding

class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.HistoryVH>() {

    /**
     * This is the adapter's own mutable copy, made by toMutableList in swapData, so removing a row
     * never changes a list the caller passed in.
     */
    private var data = mutableListOf<String>()
    /**
     * Both callbacks stay null until they are set, and until then taps do nothing.
     */
    private var clickItem: ((key: String, index: Int) -> Unit)? = null
    private var clickRemoveItem: ((key: String, index: Int) -> Unit)? = null

    // Set through functions: the callers use the setter form.
    fun setOnClickItem(onClick: (key: String, index: Int) -> Unit) {
        clickItem = onClick
    }

    fun setOnClickRemoveItem(onRemove: (key: String, index: Int) -> Unit) {
        clickRemoveItem = onRemove
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        return HistoryVH(view)
    }

    override fun onBindViewHolder(holder: HistoryVH, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    fun swapData(data: List<String>) {
        this.data = data.toMutableList()
        // Redraws every row, since the new list may differ at any position.
        notifyDataSetChanged()
    }

    /**
     * index must lie in 0 until itemCount, otherwise removeAt throws IndexOutOfBoundsException.
     */
    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds the rows from index on, because each of them moved up by one.
        notifyItemRangeChanged(index, itemCount)
    }

    inner class HistoryVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: String) {
            // Binds the existing item view on each bind; the holder keeps no binding of its own.
            val binding = ItemHistoryBinding.bind(itemView)
            binding.tvKey.text = item
            // bindingAdapterPosition is read when the tap happens, so it takes later removals into
            // account; it is -1 (NO_POSITION) if the holder is no longer bound.
            binding.root.setOnClickListener { clickItem?.invoke(item, bindingAdapterPosition) }
            binding.ivRemove.setOnClickListener { clickRemoveItem?.invoke(item, bindingAdapterPosition) }
        }
    }
}
