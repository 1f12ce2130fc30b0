/*
 * Binds notification items to RecyclerView rows and reports each tap through onClickItem, passing
 * the item and its current adapter position. The items live in data. swapData replaces that list,
 * appendData extends it and removeWithIndex drops one entry, and each of them then calls a notify
 * method so the RecyclerView redraws. Every bind creates an ItemNotificationsBinding from the
 * inflated item_notifications view.
 */
package com.dormemex.home.menu.notifications

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.notification_model.NotificationItem
import com.dormemex.home.R
import com.dormemex.home.databinding.ItemNotificationsBinding
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.loadImage
import com.dormemex.utils.extention.show

class NotificationAdapter() : RecyclerView.Adapter<NotificationAdapter.NotificationVH>() {
    var onClickItem: ((NotificationItem, Int) -> Unit)? = null
    private var data: MutableList<NotificationItem> = mutableListOf()
    var selectedItemPosition = RecyclerView.NO_POSITION

    /**
     * Every row is redrawn after the position is stored, because no single-item notify is issued.
     */
    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationVH =
        NotificationVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_notifications, parent, false)
        )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: NotificationVH, position: Int) {
        holder.bind(data[position])
    }

    fun swapData(data: List<NotificationItem>) {
        this.data = data as MutableList<NotificationItem>
        notifyDataSetChanged()
    }

    fun appendData(data: List<NotificationItem>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * By the time the notify calls run, removeAt has already made itemCount one smaller. Rows from
     * index onward are rebound, so removing index 2 of 5 rebinds from position 2.
     */
    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }

    inner class NotificationVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: NotificationItem) =
            with(ItemNotificationsBinding.bind(itemView)) {
                tvRequest.text = item.title
                // The badge appears only for a positive id, so 42 shows as "#42". A null or 0 id
                // hides it.
                if ((item.notifiableId ?: 0) > 0 && item.notifiableId != null) {
                    tvOrderId.show()
                    tvOrderId.text = "#${item.notifiableId}"
                } else tvOrderId.hide()

                // A null color clears the tint, so a recycled row does not keep the previous
                // item's tint.
                if (item.color != null) {
                    filterBackground.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(item.color))
                } else filterBackground.backgroundTintList = null
                tvDate.text = item.createdAt?.text
                tvBody.text = item.body
                ivNotif.loadImage(item.image)

                itemView.setOnClickListener {
                    // bindingAdapterPosition is read when the tap happens, not at bind time, so it
                    // already reflects rows removed since the bind.
                    onClickItem?.invoke(item, bindingAdapterPosition)
                }
            }
    }
}
