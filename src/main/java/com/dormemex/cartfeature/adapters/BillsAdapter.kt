/*
 * Shows vendor carts as bill cards, each passing its bill to a nested TotalAdapter list. The host
 * fills it with swapData, registers edit and remove callbacks that receive the cart and its
 * position, and calls removeWithIndex after a removal. Remove controls stay hidden while exactly
 * one cart is shown.
 */
package com.dormemex.cartfeature.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.cart_model.VendorCart
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.ItemBillBinding
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show
import org.jetbrains.anko.sdk27.coroutines.onClick

class BillsAdapter : RecyclerView.Adapter<BillsAdapter.BillsVH>() {
    private var data = mutableListOf<VendorCart>()
    /**
     * Stays -1 until updateSelectedItem is called, which then rebinds every row.
     */
    var selectedItemPosition = -1
    var onClickItem: ((VendorCart, Int) -> Unit)? = null
    private var onClickEditBill: ((VendorCart, Int) -> Unit)? = null
    fun setOnClickEditBill(listener: (VendorCart, Int) -> Unit) {
        onClickEditBill = listener
    }
    private var onClickRemoveBill: ((VendorCart, Int) -> Unit)? = null
    fun setOnClickRemoveBill(listener: (VendorCart, Int) -> Unit) {
        onClickRemoveBill = listener
    }

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillsVH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_bill, parent, false)
        return BillsVH(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BillsVH, position: Int) {
        holder.bind(item = data[position])
    }

    fun swapData(data: List<VendorCart>) {
        // The cast keeps the caller's own list object, so removeWithIndex also removes from the
        // caller's list.
        this.data = data as MutableList<VendorCart>
        notifyDataSetChanged()

    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds rows from index to the end. For example, removing index 0 of 2 carts rebinds the
        // survivor, now at 0, which hides its remove controls.
        notifyItemRangeChanged(index, itemCount)
    }

    inner class BillsVH(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Lazy per holder, so a recycled holder keeps one nested adapter and only swaps its data
         * on each bind.
         */
        private val adapter: TotalAdapter by lazy { TotalAdapter() }
        fun bind(item: VendorCart) {
            val binding = ItemBillBinding.bind(itemView)
            binding.rvBillCart.layoutManager = LinearLayoutManager(itemView.context)
            binding.rvBillCart.adapter = adapter
            // When bill is null, the nested list keeps the rows from this holder's previous bind.
            item.bill?.let {
                adapter.swapData(it)
            }
            if (data.size == 1){
                binding.ivRemove.hide()
                binding.tvRemove.hide()
            }else{
                binding.ivRemove.show()
                binding.tvRemove.show()
            }
            binding.tvEdit.onClick {
                // The position is read at click time, so it reflects removals made after bind, and
                // it can be NO_POSITION (-1) while the row is being removed.
                onClickEditBill?.invoke(item, bindingAdapterPosition)
            }

            binding.ivRemove.onClick {
                onClickRemoveBill?.invoke(item, bindingAdapterPosition)
            }

        }

    }

}
