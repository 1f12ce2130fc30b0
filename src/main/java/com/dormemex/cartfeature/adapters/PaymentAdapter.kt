/*
 * Lists payment methods with name and icon, and marks one selected row with a different border.
 * The caller registers a tap listener through setOnClickItem and sets the highlight with
 * updateSelectedItem, which redraws all rows so both the old and the new selected row are
 * repainted. swapData and removeWithIndex replace or shrink the list in the same way as the cart
 * item adapter.
 */
package com.dormemex.cartfeature.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.orders.PaymentMethodInfo
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.ItemMethodPaymentBinding
import com.dormemex.utils.extention.loadImage
import org.jetbrains.anko.sdk27.coroutines.onClick

class PaymentAdapter :
    RecyclerView.Adapter<PaymentAdapter.PaymentAdapterVH>() {
    private var onClickItem: ((PaymentMethodInfo, Int) -> Unit)? = null
    /**
     * The field is private, so this is the only way to attach a tap listener, and each call
     * replaces the previous one.
     */
    fun setOnClickItem(listener: (PaymentMethodInfo, Int) -> Unit) {
        onClickItem = listener
    }

    private var data: MutableList<PaymentMethodInfo> = mutableListOf()
    /**
     * At -1 no row's position matches, so no row is highlighted.
     */
    var selectedItemPosition: Int = -1

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentAdapterVH {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_method_payment, parent, false)
        return PaymentAdapterVH(view)
    }

    override fun getItemCount(): Int = data.size
    override fun onBindViewHolder(holder: PaymentAdapterVH, position: Int) =
        holder.bind(data[position])

    fun swapData(data: List<PaymentMethodInfo>) {
        this.data = data as MutableList<PaymentMethodInfo>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }

    inner class PaymentAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: PaymentMethodInfo) {
            val binding = ItemMethodPaymentBinding.bind(itemView)
            binding.apply {
                tvKey.text = item.name
                ivMethod.loadImage(item.icon)
                // Compares the stored selection with the row's current position to pick the
                // border.
                if (selectedItemPosition == bindingAdapterPosition) {
                    bgLay.setBackgroundResource(R.drawable.bg_white_with_select_border_rectangle)
                } else {
                    bgLay.setBackgroundResource(R.drawable.bg_white_with_spruce_border_rectangle)
                }
                // A tap only reports the item and position and does not change the highlight,
                // which moves only through updateSelectedItem.
                itemView.onClick {
                    onClickItem?.invoke(item, bindingAdapterPosition)
                }
            }
        }
    }
}
