/*
 * Shows one row per vendor cart, each with two nested lists: totals from the cart's bill through
 * TotalAdapter and products from its items through ProductReviewAdapter. Product taps in any row
 * pass through the private onClickItemProduct function to the listener given to
 * setOnClickItemProduct. swapData replaces the carts and removeWithIndex removes one.
 */
package com.dormemex.cartfeature.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.cart_model.CartItem
import com.dormemex.app.data.model.cart_model.VendorCart
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.ItemBillBinding
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show

class BillReviewAdapter : RecyclerView.Adapter<BillReviewAdapter.BillsVH>() {
    private var data: MutableList<VendorCart> = mutableListOf()
    var selectedItemPosition = -1
    private var onClickItemProduct: ((CartItem,Int) -> Unit?)? = null
    fun setOnClickItemProduct(listener: (CartItem,Int) -> Unit?) {
        onClickItemProduct = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedItem(position: Int) {
        this.selectedItemPosition = position
        notifyDataSetChanged()
    }

    inner class BillsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {


        /**
         * Created on first bind and reused for every later cart this holder shows, so a recycled
         * row swaps new data into the same nested adapters.
         */
        private val adapter by lazy {
            TotalAdapter()
        }

        private val productsAdapter by lazy {
            ProductReviewAdapter()
        }

        fun bind(item: VendorCart) {
            val binding = ItemBillBinding.bind(itemView)
            binding.rvBillCart.layoutManager = LinearLayoutManager(itemView.context)
            binding.rvBillCart.adapter = adapter
            // When bill is null, the totals adapter keeps whatever data it already holds.
            item.bill?.let {bill->
                adapter.swapData(bill)
            }

            // The remove controls appear only when more than one vendor cart is listed; data here
            // is the outer adapter's list as it is at bind time.
            if (data.size == 1) {
                binding.ivRemove.hide()
                binding.tvRemove.hide()
            } else {
                binding.ivRemove.show()
                binding.tvRemove.show()
            }
            binding.btnsLay.hide()
            binding.rvItems.show()
            binding.rvItems.layoutManager = LinearLayoutManager(itemView.context)
            binding.rvItems.adapter = productsAdapter
            binding.topView.show()
            binding.tvTitleProducts.show()
            // items must be non-null for every bound cart, or the !! throws.
            productsAdapter.swapData(item.items!!)
            // Uses the forwarding function rather than the listener itself, so the listener field
            // is read at tap time and one registered after binding is still reached.
            productsAdapter.onClickItem=this@BillReviewAdapter::onClickItemProduct
        }

    }

    private fun onClickItemProduct(cartItem:CartItem,pos:Int){
        onClickItemProduct?.invoke(cartItem,pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillsVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bill, parent, false)
        return BillsVH(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BillsVH, position: Int) {
        holder.bind(data[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapData(data: List<VendorCart>) {
        this.data = data as MutableList<VendorCart>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        // index must lie within the list; rows from index onward are marked changed so they
        // rebind.
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }
}
