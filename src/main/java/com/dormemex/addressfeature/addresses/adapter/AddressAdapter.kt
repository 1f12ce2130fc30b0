/*
 * Shows a list of addresses in a RecyclerView, with each row's name, phone and address text plus
 * edit and remove actions. The host fills the list with swapData and registers callbacks through
 * the two setters. Each row's listeners pass the bound item and its adapter position back to those
 * callbacks. removeWithIndex deletes a row from the same backing list the adapter renders and
 * animates its removal.
 */
package com.dormemex.addressfeature.addresses.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.addressfeature.R
import com.dormemex.addressfeature.databinding.ItemAddressBinding
import com.dormemex.app.data.model.address_model.AddressItem

class AddressAdapter : RecyclerView.Adapter<AddressAdapter.AddressVH>() {
    private var data = mutableListOf<AddressItem>()
    private var onClickEditItem: ((address: AddressItem, position: Int) -> Unit)? = null
    fun setOnClickEditItem(onClick: (address: AddressItem, position: Int) -> Unit) {
        onClickEditItem = onClick
    }
    private var onClickRemoveItem: ((address: AddressItem,position: Int,sizeOfList:Int) -> Unit)? = null
    fun setOnClickRemoveItem(onClick: (address: AddressItem,position: Int,sizeOfList:Int) -> Unit) {
        onClickRemoveItem = onClick
    }
    var selectedItemPosition = -1

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressVH {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_address, parent, false)
        return AddressVH(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: AddressVH, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Keeps the caller's list object rather than a copy, so later removeWithIndex calls change
     * that list too; the full refresh redraws every row.
     */
    fun swapData(data: List<AddressItem>) {
        this.data = data as MutableList<AddressItem>
        notifyDataSetChanged()
    }

    inner class AddressVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: AddressItem) {
            val binding = ItemAddressBinding.bind(this.itemView)

            binding.run {
                tvName.text = item.name
                emailTextView.text = "966" + item.phone
                addressTextView.text = item.address

                editTextView.setOnClickListener {
                    // adapterPosition is read when the click happens, not when the row was bound,
                    // so it reflects rows moved since binding.
                    onClickEditItem?.invoke(item, adapterPosition)
                }
                removeTextView.setOnClickListener {
                    // The size is read at click time and still counts the row being removed, so
                    // for a two-row list the callback gets 2.
                    onClickRemoveItem?.invoke(item,adapterPosition,data.size)
                }
            }
        }
    }

    /**
     * Removes the row and rebinds every row from index onward, so their listeners hold the item
     * now at each position; index must lie in 0 until itemCount or removeAt throws.
     */
    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }
}
