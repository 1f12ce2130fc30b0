/*
 * Shows filter items as rows with a title and a checkbox. Each checkbox change is written back
 * into the item's isSelect flag, then the item, its current position and the new state go to
 * onClickItem. swapData replaces the whole list and removeWithIndex drops one row, and both
 * refresh the list view.
 */
package com.dormemex.searchfeature.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.brands.ItemFilter
import com.dormemex.resources_utils.databinding.ItemBrandsBinding
import com.dormemex.searchfeature.R
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange

class BrandCatSelectionAdapter : RecyclerView.Adapter<BrandCatSelectionAdapter.SelectionVH>() {

    private var data = mutableListOf<ItemFilter>()
    var selectedItemPosition = -1
    var onClickItem: ((model: ItemFilter, index: Int, checked: Boolean) -> Unit)? = null

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_brands, parent, false)
        return SelectionVH(view)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: SelectionVH, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    fun swapData(data: List<ItemFilter>) {
        // Keeps the caller's list itself rather than a copy, so removeWithIndex later changes that
        // same list.
        this.data = data as MutableList<ItemFilter>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data?.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds the rows from the removed index on, because each of them has moved up one place.
        notifyItemRangeChanged(index, itemCount)

    }

    inner class SelectionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: ItemFilter) {
            val binding = ItemBrandsBinding.bind(itemView)
            binding.apply {
                tvTitle.text = item.name
                // The old listener is cleared first, so setting isChecked on a reused row does not
                // fire the listener of the item that row showed before.
                cbDefault.setOnCheckedChangeListener(null)
                cbDefault.isChecked = item.isSelect
                cbDefault.onCheckedChange { buttonView, isChecked ->
                    item.isSelect = isChecked
                    onClickItem?.invoke(item, adapterPosition, isChecked)
                }
            }
        }
    }
}
