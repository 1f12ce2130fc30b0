/*
 * Lists addresses for picking one, giving the row whose position matches selectedItemPosition a
 * highlighted border and every other row a plain one. The host fills it with swapData and
 * registers edit, remove and row-click callbacks. updateSelectedItem moves the highlight and
 * redraws all rows. Each row hides its add/edit layout, and its listeners hand back the bound item
 * and its position at click time. removeWithIndex deletes a row and shifts selectedItemPosition so
 * the highlight stays on the same address.
 */
package com.dormemex.addressfeature.addresses.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.addressfeature.R
import com.dormemex.addressfeature.databinding.ItemAddressBinding
import com.dormemex.app.data.model.address_model.AddressItem
import com.dormemex.utils.extention.hide
import org.jetbrains.anko.sdk27.coroutines.onClick

class AddressSelectionAdapter : RecyclerView.Adapter<AddressSelectionAdapter.AddressVH>() {
    private var data = mutableListOf<AddressItem>()
    private var onClickEditItem: ((address: AddressItem, position: Int) -> Unit)? = null
    fun setOnClickEditItem(onClick: (address: AddressItem, position: Int) -> Unit) {
        onClickEditItem = onClick
    }
    private var onClickItem: ((address: AddressItem, position: Int) -> Unit)? = null
    fun setOnClickItem(onClick: (address: AddressItem, position: Int) -> Unit) {
        onClickItem = onClick
    }
    private var onClickRemoveItem: ((address: AddressItem,position: Int,sizeOfList:Int) -> Unit)? = null
    fun setOnClickRemoveItem(onClick: (address: AddressItem,position: Int,sizeOfList:Int) -> Unit) {
        onClickRemoveItem = onClick
    }
    /**
     * Starts at 0, so the first row is highlighted until changed; -1 means no row is highlighted,
     * since no bound row has that position.
     */
    var selectedItemPosition = 0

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
     * Stores the caller's list object itself, so removeWithIndex later mutates that same list.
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
                addEditLay.hide()
                // Highlight the border of the selected address
                if(selectedItemPosition==bindingAdapterPosition) {
                    layout_2.setBackgroundResource(R.drawable.bg_white_with_select_border_rectangle)
            } else {
                layout_2.setBackgroundResource(R.drawable.bg_white_with_spruce_border_rectangle)
                }
                editTextView.setOnClickListener {
                    onClickEditItem?.invoke(item, bindingAdapterPosition)
                }
                removeTextView.setOnClickListener {
                    // The size is taken at click time and includes the row about to be removed.
                    onClickRemoveItem?.invoke(item,bindingAdapterPosition,data.size)
                }
                // A tap anywhere on the row reports the item; the highlight does not change unless
                // the host calls updateSelectedItem.
                itemView.onClick {
                    onClickItem?.invoke(item,bindingAdapterPosition)

                }
            }
        }
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        // Keeps the highlight on the same address. If the selection is 3 and row 1 is removed, it
        // becomes 2. Removing the selected row sets it to -1, and removing a row after it leaves
        // it unchanged.
        if (index < selectedItemPosition) selectedItemPosition-- else if (index == selectedItemPosition) selectedItemPosition = -1
        notifyItemRemoved(index)
        // Rebinds rows from index onward so their border state and click positions match the
        // shifted list.
        notifyItemRangeChanged(index, itemCount)
    }
}
