/*
 * Shows bank account records in a RecyclerView and tracks one selected row. swapData replaces the
 * list. Each bound row shows the account number, IBAN and bank name, and is highlighted when its
 * adapter position equals selectedItemPosition. A click passes the record and its position to the
 * listener, which may call updateSelectedItem to redraw all rows.
 */
package com.dormemex.cartfeature.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dormemex.app.data.model.bank_accounts_model.RecordsItem
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.ItemBankHeaderBinding

import org.jetbrains.anko.sdk27.coroutines.onClick

class BankAdapter : RecyclerView.Adapter<BankAdapter.BankVH>() {
    private var onClickItem: ((RecordsItem,position:Int) -> Unit)? = null
    fun setOnClickItem(listener: (RecordsItem,position:Int) -> Unit) {
        onClickItem = listener
    }
    private var data: MutableList<RecordsItem> = mutableListOf()
    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    var selectedItemPosition = -1
    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    inner class BankVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: RecordsItem) = with(itemView) {
            val binding = ItemBankHeaderBinding.bind(itemView)
            binding.tvNumberBankAccount.text =
                itemView.context.getString(R.string.account_number_owner) + ":" + item.accountNumber

            binding.tvNumberIbanBankAccount.text =
                itemView.context.getString(R.string.iban_num) + ":" + item.ibanNumber

            binding.tvBankName.text = item.bankName

            if (bindingAdapterPosition == selectedItemPosition) {
                setBackgroundResource(R.drawable.background_7_5_radius_white_stroke_yellow)
            } else {
                setBackgroundResource(R.drawable.background_7_5_radius_white_stroke)
            }

            // The handler is set again on each bind, so a click reports the item bound to this row
            // most recently.
            onClick {
                onClickItem?.invoke(item,bindingAdapterPosition)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankVH {
        return BankVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bank_header, parent, false)
        )
    }

    override fun getItemCount(): Int = data.size
    override fun onBindViewHolder(holder: BankVH, position: Int) {
        holder.bind(data[position])
    }

    fun swapData(data: List<RecordsItem>) {
        // The given list object is stored as is, so removeWithIndex later removes from that same
        // list.
        this.data = data as MutableList<RecordsItem>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        this.data.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds the rows from index onward so their highlight and click positions follow the
        // shifted list.
        notifyItemRangeChanged(index, itemCount)
    }
}
