/*
 * Shows shipping methods as radio-button rows in a RecyclerView with one selection tracked by
 * position. swapData replaces the list, and bind fills each row with name, delivery time and fee.
 * A fee of exactly 0 shows the free label; any other fee is formatted with the user's currency, or
 * the repository's currency label when the user has none. Tapping a radio stores the row position
 * and sets each item's checked flag. It then redraws all rows so only the matching one is checked,
 * and finally passes the item and position to onClickItem.
 */
package com.dormemex.cartfeature.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.data.model.orders.ShippingMethods
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.ItemMethodShippingBinding
import com.dormemex.utils.extention.formatFloat
import com.dormemex.utils.extention.invisible
import com.dormemex.utils.extention.show
import dagger.hilt.android.EntryPointAccessors
import org.jetbrains.anko.sdk27.coroutines.onClick

class ShippingAdapter : RecyclerView.Adapter<ShippingAdapter.ShippingVH>() {

    var onClickItem: ((ShippingMethods, position: Int) -> Unit)? = null
    private var data = mutableListOf<ShippingMethods>()
    /**
     * bind compares this with each row's bindingAdapterPosition; -1 matches no row, so nothing is
     * checked.
     */
    var selectedItemPosition: Int = -1
    /**
     * Redraws every row so the old radio clears and only the row at position is checked.
     */
    fun updateSelectedItem(position: Int) {
        this.selectedItemPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippingVH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_method_shipping, parent, false)
        return ShippingVH(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ShippingVH, position: Int) {
        holder.bind(data[position])
    }

    fun swapData(data: List<ShippingMethods>) {
        // The list is cast, not copied, so removeWithIndex later removes from the caller's list
        // object.
        this.data = data as MutableList<ShippingMethods>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds the shifted rows so their separators and checked state follow their new
        // positions.
        notifyItemRangeChanged(index, itemCount)
    }

    inner class ShippingVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: ShippingMethods) = with(ItemMethodShippingBinding.bind(itemView)) {
            // Resolves the repository through the Hilt entry point of the application
            val baseRepository = { appContext: Context ->
                EntryPointAccessors.fromApplication(appContext, BaseActivity.BaseActivityEntryPoint::class.java)
                    .getBaseRepository()
            }
            tvTitle.text = item.name
            tvDuration.text = item.deliveryWithin
            // A null fee goes to the else branch, and the safe call then sets the text to null.
            if (item.fees == 0f)
                tvShippingCost.text = itemView.context.getString(R.string.free_charge)
            else
                tvShippingCost.text =
                    item.fees?.formatFloat(
                        baseRepository(itemView.context).loadUser()?.currency
                            ?: baseRepository(itemView.context).currency.label!!)
            rbShipping.isChecked = selectedItemPosition == bindingAdapterPosition
            // Only the first row hides its top separator.
            if (bindingAdapterPosition == 0) sepTop.invisible()
            else sepTop.show()
            rbShipping.onClick {
                selectedItemPosition = bindingAdapterPosition
                rbShipping.isChecked = true
                // Sets checked to true on the tapped item and false on every other one, comparing
                // with equals.
                data.map { it.checked = it == item }
                updateSelectedItem(selectedItemPosition)
                onClickItem?.invoke(item, bindingAdapterPosition)
            }
        }
    }
}
