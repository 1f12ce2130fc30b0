/*
 * Adapter that shows one card per vendor cart. Each card holds a nested list of bill lines and a
 * nested list of shipping methods. A shipping click in a nested list goes through the holder's
 * onClickShipping, which looks up the cart at the holder's current position and passes it to
 * onClickItemShipping. swapData replaces the list, and removeWithIndex shrinks it.
 */
package com.dormemex.cartfeature.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.cart_model.VendorCart
import com.dormemex.app.data.model.orders.ShippingMethods
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.ItemBillBinding
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show

class BillShippingAdapter : RecyclerView.Adapter<BillShippingAdapter.BillsVH>() {

    private var data: MutableList<VendorCart> = mutableListOf()

    var onClickItem: ((vendorCart: VendorCart, pos: Int) -> Unit)? = null
    var onClickItemShipping: ((shippingMethods: ShippingMethods, pos: Int, vendorCart: VendorCart) -> Unit)? =
        null

    var selectedItemPosition: Int =
        -1 // Attribute to keep track of the selected item position

    /**
     * Redraws every row with notifyDataSetChanged, so rows at both the old and the new position
     * are rebound.
     */
    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    inner class BillsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each holder creates its nested adapters on first use and reuses them when it is rebound
         * to another cart.
         */
        private val adapter by lazy { TotalAdapter() }
        private val shippingAdapter by lazy { ShippingAdapter() }
        fun bind(item: VendorCart) {
            val binding = ItemBillBinding.bind(itemView)
            binding.rvBillCart.setLayoutManager(LinearLayoutManager(itemView.context))
            binding.rvBillCart.adapter = adapter

            item.bill?.let { adapter.swapData(it) }

            // The remove controls are hidden whenever the list holds exactly one cart, so the last
            // cart offers no remove option.
            if (data.size == 1) {
                binding.ivRemove.hide()
                binding.tvRemove.hide()
            } else {
                binding.ivRemove.show()
                binding.tvRemove.show()
            }

            binding.btnsLay.hide()
            binding.rvShipping.show()
            binding.rvShipping.setLayoutManager(LinearLayoutManager(itemView.context))
            binding.rvShipping.adapter = shippingAdapter

            // A null or empty list shows tvEmpty in place of the shipping list.
            if (item.availableShippingMethods.isNullOrEmpty()) {
                binding.tvEmpty.show()
                binding.rvShipping.hide()
            } else {
                binding.tvEmpty.hide()
                binding.rvShipping.show()
                shippingAdapter.swapData(item.availableShippingMethods!!)
            }
            shippingAdapter.onClickItem = ::onClickShipping


        }

        private fun onClickShipping(shippingMethods: ShippingMethods, pos: Int) {
            // The position is read when the click happens rather than at bind time, so it follows
            // rows that have shifted; NO_POSITION clicks are dropped.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val cart = data[position]
            onClickItemShipping?.invoke(shippingMethods, pos, cart)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillsVH {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bill, parent, false);
        return BillsVH(view)
    }


    override fun getItemCount(): Int {
        return data.size;
    }

    override fun onBindViewHolder(holder: BillsVH, position: Int) {
        holder.bind(data[position])
    }

    fun swapData(data: List<VendorCart>) {
        // The cast keeps the same list object, so later removeAt calls change the list that was
        // passed in.
        this.data = data as MutableList<VendorCart>;
        notifyDataSetChanged();
    }

    fun removeWithIndex(index: Int) {
        this.data.removeAt(index)
        notifyItemRemoved(index)
        // itemCount already reflects the removal here, so rows from index onward are rebound and
        // pick up their new positions.
        notifyItemRangeChanged(
            index,
            itemCount
        );
    }


}
