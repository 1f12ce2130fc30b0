/*
 * Shows one option group's values as a single-choice radio list: each row shows the value name, a
 * price suffix only when the price is positive, and a disabled, flagged look when stock is zero or
 * missing. swapData must run before any click, because it stores both the value list and the group
 * (itemOption) that the click callback sends. It also sets the starting selection from the values'
 * isChecked. A click unchecks every value, marks the clicked one, rebinds the whole list and then
 * reports through onClickItem.
 */
package com.dormemex.home.products.adapters.options

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dormemex.app.data.model.product_details_model.OptionValue
import com.dormemex.app.data.model.product_details_model.Options
import com.dormemex.home.R
import com.dormemex.home.databinding.ItemProductOptionBinding
import com.dormemex.utils.extention.textWithNegativeFlag
import com.dormemex.utils.extention.textWithoutNegativeFlag

class OptionRadioAdapter : RecyclerView.Adapter<OptionRadioAdapter.OptionDetailsVH>() {
    /**
     * If swapData gets a mutable list, it keeps that same list, so removeWithIndex also changes
     * the caller's list.
     */
    private var data: MutableList<OptionValue> = arrayListOf()

    /**
     * Arguments are positional; this adapter always passes true for isSelected, false for addItem
     * and the whole value list as selectedOptions.
     */
    var onClickItem:((item: OptionValue,
            optionTitle:Options,
            index:Int,
            isSelected:Boolean,
            addItem:Boolean,
    selectedOptions:List<OptionValue> ) -> Unit)? = null
    /**
     * swapData starts it at the value already checked; -1 matches no adapter position, so with
     * none checked every row binds unchecked until a pick is made.
     */
    var selectedItemPosition = -1
    /**
     * Only the position is stored; each row that rebinds rewrites its value's isChecked to match
     * it.
     */
    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionDetailsVH =
            OptionDetailsVH(LayoutInflater.from(parent.context).inflate(R.layout.item_product_option, parent, false))

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: OptionDetailsVH, position: Int) {
        holder.bind(data[position])
    }

    inner class OptionDetailsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {



        fun bind(item: OptionValue) {
            val binding = ItemProductOptionBinding.bind(itemView)
            // A null price counts as 0. The price label only shows a price when it is above
            // zero, e.g. 5.0 shows "(+5.0)".
            if (item.price?:0f>0f){
                binding.tvOptionName.text= item.value?.name
                binding.tvOptionPrice.text ="("+"+"+item.price+")"

            }
            else {
                binding.tvOptionName.text= item.value?.name
                binding.tvOptionPrice.text = ""
            }

            // A null quantity counts as 0, so a value with no stock or no quantity shows as
            // flagged and cannot be clicked.
            if (item.quantity?:0f<=0f){
                binding.tvOptionName.textWithNegativeFlag()
                binding.tvOptionPrice.textWithNegativeFlag()
                binding.rbOption.buttonTintList = ColorStateList.valueOf(Color.parseColor("#e8ebf1"))
                item.value?.name + "(+${item.price})"
                binding.rbOption.isEnabled=false
            }
            else {
                binding.tvOptionName.textWithoutNegativeFlag()
                binding.tvOptionPrice.textWithoutNegativeFlag()
                binding.rbOption.setTextColor(Color.parseColor("#000000"))
                binding.rbOption.isEnabled=true
                binding.rbOption.buttonTintList =null
            }

            // check checkBox
            if (adapterPosition == selectedItemPosition) {
                binding.rbOption.isChecked = true
                // The selection is tracked by position, so binding overwrites the model flag
                // rather than reading it.
                item.isChecked=true
            } else {
                binding.rbOption.isChecked = false
                item.isChecked=false
            }
            binding.rbOption.setOnClickListener {
                // Every value is cleared, not only the rows on screen, so at most one value stays
                // checked after a click.
                data.forEach { it.isChecked = false }
                item.isChecked=true
                // adapterPosition is read when the click happens, so it follows any removals made
                // since the bind.
                selectedItemPosition=adapterPosition
                notifyDataSetChanged()
                onClickItem?.invoke(item,
                    itemOption, selectedItemPosition, true,
                    false, data)
            }
        }
    }
    /**
     * This is set only by swapData; a click before swapData would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemOption: Options
    fun swapData(data: List<OptionValue>,item: Options) {
        // read-only lists (e.g. an empty fallback) cannot be cast, so they are copied
        this.data = data as? MutableList<OptionValue> ?: data.toMutableList()
        itemOption= item
        // If no value is checked this gives -1; if several are checked the first one wins, and the
        // others are unchecked as their rows bind.
        selectedItemPosition = this.data.indexOfFirst { it.isChecked }
        notifyDataSetChanged()
    }

    /**
     * The index must be in 0 until size, or removeAt throws; rows after it are rebound so their
     * positions stay current.
     */
    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }


}
