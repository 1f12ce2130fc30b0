/*
 * Lists currencies by label and shows a check icon only on the row whose position equals
 * selectedItemPosition. A tap hands the item and its current position to onClickItem; the owner
 * decides whether to move the mark with updateSelectedItem, which rebinds every row so the old
 * icon hides and the new one shows.
 */
package com.dormemex.home.menu.currency

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.home.R
import com.dormemex.home.databinding.ItemCurrencyBinding
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show

/**
 * A starting position of -1 marks no row until updateSelectedItem is called.
 */
class LangAdapter(var selectedItemPosition:Int) : RecyclerView.Adapter<LangAdapter.LangVH>() {
    private var data: MutableList<Currency> = mutableListOf()
    var onClickItem: ((Currency, Int) -> Unit)? = null
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged() // Notify the RecyclerView that the data set has changed
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangVH =
        LangVH(LayoutInflater.from(parent.context).inflate(R.layout.item_currency, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: LangVH, position: Int) {
        holder.bind(data[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapData(data: List<Currency>) {
        this.data = data.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * removeAt throws for an index outside the list; selectedItemPosition is not shifted, so after
     * a removal above the mark it can point one row too low.
     */
    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }

    inner class LangVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Currency) {
            ItemCurrencyBinding.bind(itemView).apply {
                // The check uses the adapter position at bind time, so the mark follows the stored
                // position rather than a particular Currency.
                if (selectedItemPosition == bindingAdapterPosition)
                    ivMark.show()
                else
                    ivMark.hide()
                this.tvCurrency.text=item.label
                // The position is read when the click happens, not at bind time, so it is still
                // right after rows move; it can be RecyclerView.NO_POSITION if the row is no
                // longer bound.
                itemView.setOnClickListener { onClickItem?.invoke(item, bindingAdapterPosition) }
            }
        }
    }
}
