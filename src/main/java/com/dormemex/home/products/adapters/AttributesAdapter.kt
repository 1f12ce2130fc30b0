/*
 * Shows product attributes in a RecyclerView list, one row per Attribute with its attribute name
 * and value. swapData replaces the backing list, removeWithIndex deletes a single row, and
 * updateSelectedItem records a selected position and redraws all rows.
 */
package com.dormemex.home.products.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dormemex.app.data.model.product_details_model.Attribute
import com.dormemex.home.R
import com.dormemex.home.databinding.ItemProductAttributeBinding

class AttributesAdapter : RecyclerView.Adapter<AttributesAdapter.AttributesVH>() {

    private var data: MutableList<Attribute> = mutableListOf()

    /**
     * -1 means no row is selected.
     */
    var selectedItemPosition = -1
    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributesVH {
        return AttributesVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_attribute, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: AttributesVH, position: Int) {
        holder.bind(data[position])
    }

    fun swapData(data: List<Attribute>) {
        // The passed list becomes the backing storage without a copy, so later removals also
        // change the caller's list.
        this.data = data as MutableList<Attribute>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds rows from the removed index onward, because each one moved up one position.
        notifyItemRangeChanged(index, itemCount)
    }


    var onClickItem: ((Attribute, Int) -> Unit)? = null

    inner class AttributesVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Attribute) {
            val itemBind = ItemProductAttributeBinding.bind(itemView)
            // A null attribute leaves the key text empty.
            itemBind.tvKey.text = item.attribute?.name

            itemBind.tvValue.text = item.value
        }
    }
}
