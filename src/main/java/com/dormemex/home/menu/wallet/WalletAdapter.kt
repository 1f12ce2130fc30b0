/*
 * Shows wallet transactions in a RecyclerView, one item_wallet row per WalletItem. swapData
 * replaces the whole list and removeWithIndex drops one row. onBindViewHolder hands each item to
 * WalletVH.bind, which fills the row and routes taps to onClickItem.
 */
package com.dormemex.home.menu.wallet

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.WalletItem
import com.dormemex.home.R
import com.dormemex.home.databinding.ItemWalletBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class WalletAdapter : RecyclerView.Adapter<WalletAdapter.WalletVH>() {
    /**
     * When this is null, taps do nothing.
     */
    var onClickItem: ((WalletItem, Int) -> Unit)? = null
    private var data: MutableList<WalletItem> = ArrayList()
    var selectedItemPosition: Int = -1

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletVH {
        return WalletVH(LayoutInflater.from(parent.context).inflate(R.layout.item_wallet, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: WalletVH, position: Int) {
        holder.bind(data[position])
    }


    /**
     * The adapter keeps the given list itself, not a copy, so removeWithIndex later removes from
     * that same list object.
     */
    fun swapData(data: List<WalletItem>) {
        this.data = data as MutableList<WalletItem>
        notifyDataSetChanged()
    }

    /**
     * index must lie in 0 until getItemCount(). The range refresh rebinds the rows that shift up.
     */
    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, getItemCount())
    }

    inner class WalletVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun bind(item: WalletItem) {
            val binding = ItemWalletBinding.bind(itemView)
            binding.tvInsertion.text = item.title
            binding.tvDesc.run {
                text = item.reason
            }
            binding.tvTitle.run {
                text = item.createdAt?.text
            }
            // Only the exact text "deposit" gets the first tint and an upright icon. Any other
            // value, null included, gets the second tint and the icon turned 180 degrees.
            if (item.transactionType == "deposit") {
                binding.ivUp.backgroundTintList = android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor("#098942"))
                binding.ivUp.rotation = 0f
            } else {
                binding.ivUp.backgroundTintList = android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor("#b21a1a"))
                binding.ivUp.rotation = 180f

            }
            // Each bind replaces the row's listener. The position is read at tap time, so it
            // follows later shifts.
            itemView.onClick {
                onClickItem?.invoke(item, bindingAdapterPosition)

            }

        }
    }
}
