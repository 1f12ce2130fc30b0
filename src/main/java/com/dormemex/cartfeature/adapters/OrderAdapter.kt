/*
 * RecyclerView adapter that shows a list of order records, either as reservation rows or as order
 * rows, chosen once by the constructor flag for every row. Callers register click callbacks and
 * feed rows through swapData, addData, clear and removeWithIndex. Each row's bind fills its texts
 * from a Record and passes taps to the callbacks with the row's adapter position at tap time.
 * Prices are formatted with the loaded user's currency, or the repository's currency label, looked
 * up through a Hilt entry point.
 */
package com.dormemex.cartfeature.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dormemex.app.base.BaseActivity
import com.dormemex.app.data.model.order_model.Record
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.ItemOrderBinding
import com.dormemex.cartfeature.databinding.ItemReservationBinding
import com.dormemex.utils.extention.formatFloat
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show

import dagger.hilt.android.EntryPointAccessors

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * There is a single view type, so isReservation fixes both the inflated layout and the binding
 * class used in bind for all rows.
 */
class OrderAdapter(val isReservation: Boolean = false) :
    RecyclerView.Adapter<OrderAdapter.OrderVH>() {
    private var data: MutableList<Record> = mutableListOf<Record>()
    private var onClickItem: ((Record, Int) -> Unit)? = null
    fun setOnClickItem(listener: (Record, Int) -> Unit) {
        onClickItem = listener
    }
    private var onClickItemReserve: ((Record, Int) -> Unit)? = null
    fun setOnClickItemReserve(listener: (Record, Int) -> Unit) {
        onClickItemReserve = listener
    }
    private var onClickItemReOrder: ((Record, Int) -> Unit)? = null
    fun setOnClickItemReOrder(listener: (Record, Int) -> Unit) {
        onClickItemReOrder = listener
    }
    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    var selectedItemPosition = -1
    /**
     * Empties the backing list without notifying the RecyclerView, so rows already on screen stay
     * until the next notify call.
     */
    fun clear()
    {
        this.data.clear()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderVH {
        return if (isReservation) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_reservation, parent, false)
            OrderVH(view)
        } else {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)
            OrderVH(view)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: OrderVH, position: Int) {
        holder.bind(data[position])
    }

    //clear old recycler wnd add new data and refresh
    fun swapData(data: List<Record>) {
        // The cast keeps the caller's list instead of copying it, so later addData,
        // removeWithIndex and clear change that same list; if it is read-only, those calls throw
        // UnsupportedOperationException.
        this.data = data as MutableList<Record>
        notifyDataSetChanged()
    }

    //add new data with out clear old one
    fun addData(orders: List<Record>) {
        data.addAll(orders)
        notifyDataSetChanged()

    }
    /**
     * removeAt throws for an index outside the list. The range change rebinds the rows after the
     * removed one so their positions shift; for example, removing index 1 of 5 rebinds rows from
     * index 1 onward, and the count becomes 4.
     */
    fun removeWithIndex(index: Int){
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }
    /**
     * Inner class so bind can read isReservation and the adapter's callbacks.
     */
    inner class OrderVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: Record) = with(itemView)
        {
            // Looks up BaseRepository through the application's Hilt entry point each time it is
            // called.
            val getRepository: (Context) -> BaseRepository = { appContext ->
                EntryPointAccessors.fromApplication(
                    appContext,
                    BaseActivity.BaseActivityEntryPoint::class.java
                ).getBaseRepository()
            }
            if(isReservation){
            val binding = ItemReservationBinding.bind(this)
                binding.tvId.text = "#${item.id}"
                // A null totalPrice leaves the text null. The user's currency is used when a user
                // is loaded and has one; otherwise the repository label is used, and the !! throws
                // if that label is null.
                binding.tvOrderValue.text =
                    item.totalPrice?.let {
                        this.context.let { context ->
                            (getRepository(context).loadUser()?.currency
                                ?: getRepository(
                                    context
                                ).currency.label!!).let { it1 -> formatFloat(it, it1) }
                        }
                    }
                binding.tvStatus.text = item.textStatus
                // Falls back to black when orderColor is null; parseColor throws
                // IllegalArgumentException for a string it cannot parse.
                binding.tvStatus.setTextColor(
                    Color.parseColor(
                        item.orderColor ?: "#000000"
                    )
                )
                binding.tvMerchant.text = item.clinic?.commercialName
                binding.tvTimeDate.text = item.createdAt?.text
                Log.e("createdAt","${item.createdAt},${item.reservationDate}")
                // bindingAdapterPosition is read when tapped, not when bound, so it follows later
                // removals and can be RecyclerView.NO_POSITION if the row is gone.
                binding.tvReserve.onClick {
                    onClickItemReserve?.invoke(item, bindingAdapterPosition)
                }
                this.onClick {
                    onClickItem?.invoke(item, bindingAdapterPosition)
                }
            }else{
                val binding = ItemOrderBinding.bind(this)
                Log.e("vendor",item.vendor.toString())
                binding.tvId.text = "#${item.id}"

                binding.tvOrderValue.text =
                    item.totalPrice?.let {
                        this.context.let { context ->
                            (getRepository(context).loadUser()?.currency
                                ?: getRepository(
                                    context
                                ).currency.label!!).let { it1 -> formatFloat(it, it1) }
                        }
                    }
                binding.tvStatus.text = item.textStatus
                binding.tvStatus.setTextColor(
                    Color.parseColor(
                        item.orderColor ?: "#000000"
                    )
                )
                // Shows the vendor name, or the commercial name when the name is null.
                binding.tvMerchant.text = item.vendor?.name?:item.vendor?.commercialName
                // Both branches set visibility, since a recycled row may keep the state from its
                // previous item.
                if (!item.notes.isNullOrBlank()) {
                    binding.tvNote.show()
                    binding.tvNote.text = item.notes
                } else binding.tvNote.hide()

                binding.tvTimeDate.text = item.createdAt?.text
                binding.tvReOrder.onClick {
                    onClickItemReOrder?.invoke(item, bindingAdapterPosition)
                }
                this.onClick {
                    onClickItem?.invoke(item, bindingAdapterPosition)
                }
            }
        }
    }


    interface BaseActivityEntryPoint {
        val baseRepository: BaseRepository
    }
}
