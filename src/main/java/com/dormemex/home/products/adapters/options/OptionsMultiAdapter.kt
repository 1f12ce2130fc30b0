/*
 * A RecyclerView adapter that shows option values as checkboxes, each with a name and, when set, a
 * price. swapData supplies both the list and the parent Options, so it must run before any click,
 * because the click handler reads itemOption. On each bind, rows with no stock are greyed out and
 * disabled, and the checkbox image is drawn from the item's isChecked flag. A click flips that
 * flag on the OptionValue itself, records the row, passes the change and the whole list to
 * onClickItem, and then redraws.
 */
package com.dormemex.home.products.adapters.options

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.product_details_model.OptionValue
import com.dormemex.app.data.model.product_details_model.Options
import com.dormemex.home.R
import com.dormemex.home.databinding.ItemProductMultiOptionBinding
import com.dormemex.utils.extention.textWithNegativeFlag
import com.dormemex.utils.extention.textWithoutNegativeFlag

class OptionsMultiAdapter : RecyclerView.Adapter<OptionsMultiAdapter.OptionsVH>() {
    private var data = mutableListOf<OptionValue>()
    /**
     * Stays -1 until a checkbox is clicked, then holds the position of the last row clicked;
     * swapData does not reset it.
     */
    var selectedItemPosition = -1
    private lateinit var itemOption: Options
    /**
     * Called with the clicked value, the parent Options, the row position, the new checked state,
     * true, and the adapter's own list, which already holds the toggled flag.
     */
    var onClickItem: ((OptionValue, Options, Int, Boolean, Boolean,List<OptionValue>) -> Unit)? =
        null

    inner class OptionsVH(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("NotifyDataSetChanged")
        fun bind(item: OptionValue) {
            val binding = ItemProductMultiOptionBinding.bind(itemView)
            // A missing price or a price of exactly 0 leaves the price text blank; for example, 0f
            // shows only the name, while 12.5 shows " 12.5".
            if (item.price == null || item.price?.equals(0f)==true) {
                binding.tvOptionName.text = item.value?.name
                binding.tvOptionPrice.text = ""
            } else {
                binding.tvOptionName.text = item.value?.name
                binding.tvOptionPrice.text = " ${item.price}"
            }
            // A null quantity counts as 0, so values with unknown stock are struck through and
            // cannot be clicked.
            if ((item.quantity ?: 0f) <= 0) {
                binding.tvOptionName.textWithNegativeFlag()
                binding.tvOptionPrice.textWithNegativeFlag()
                binding.cbOption.buttonTintList =
                    ColorStateList.valueOf(Color.parseColor("#e8ebf1"))
                "${item.value?.name} ${item.price}"
                binding.cbOption.isEnabled = false
            } else {
                binding.tvOptionName.textWithoutNegativeFlag()
                binding.tvOptionPrice.textWithoutNegativeFlag()
                binding.cbOption.setTextColor(Color.parseColor("#000000"))
                binding.cbOption.buttonTintList = null
                binding.cbOption.isEnabled = true
            }
            if (item.isChecked) {
                binding.cbOption.isChecked = true
                item.isChecked = true

            } else {
                binding.cbOption.isChecked = false
                item.isChecked = false
            }
            // Holders are reused, so the drawable is set on every bind to match the current item.
            binding.cbOption.buttonDrawable = ContextCompat.getDrawable(
                itemView.context,
                if (item.isChecked) R.drawable.check_box_active else R.drawable.check_box_disactive
            )
            binding.cbOption.setOnClickListener {
                // Toggling the model rather than only the view keeps the state after a rebind or
                // scroll.
                item.isChecked = !item.isChecked

                selectedItemPosition = bindingAdapterPosition
                onClickItem?.invoke(item, itemOption, adapterPosition, item.isChecked,true,data)
                Log.e("isChecked", item.isChecked.toString())
                binding.cbOption.buttonDrawable = ContextCompat.getDrawable(
                    itemView.context,
                    if (item.isChecked) R.drawable.check_box_active else R.drawable.check_box_disactive
                )
                // The full refresh that follows also rebinds the other rows, so any change the
                // callback made to their flags shows.
                notifyItemChanged(adapterPosition)
                notifyDataSetChanged()
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OptionsVH = OptionsVH(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_product_multi_option,
            parent,
            false
        )
    )

    override fun getItemCount(): Int = data.size
    override fun onBindViewHolder(holder: OptionsVH, position: Int) {
        holder.bind(data[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapData(data: List<OptionValue>, item: Options) {
        // A mutable list is kept itself, so removeWithIndex also removes from that list; a
        // read-only list is copied.
        this.data = data as? MutableList<OptionValue> ?: data.toMutableList()
        itemOption = item
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds the rows from the removed index on, so the later rows read their new positions
        // on the next click.
        notifyItemRangeChanged(index, itemCount)
    }
}
