/*
 * Shows a list of agenda time slots, each labelled with its start time, and tracks one selected
 * slot. swapData replaces the list and redraws every row. bind first sets each row's state and
 * background from its availability, then switches to the highlight background when the row's
 * position equals selectedItemPosition. A tap on an available row sends the item and its current
 * position to the listener set through setOnClickItem. The adapter does not change the selection
 * itself, so the caller calls updateSelectedItem to move the highlight.
 */
package com.dormemex.reservationfeature.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.agenda_model.AgendaItem
import com.dormemex.reservationfeature.R
import com.dormemex.reservationfeature.databinding.ItemAgendaBinding
import com.dormemex.utils.extention.disable
import com.dormemex.utils.extention.enable
import org.jetbrains.anko.sdk27.coroutines.onClick

class AgendaAdapter : RecyclerView.Adapter<AgendaAdapter.AgendaVH>() {

    /**
     * -1 matches no bound row, so no slot is highlighted until updateSelectedItem is called.
     */
    var selectedItemPosition: Int = -1

    fun updateSelectedItem(position: Int) {
        this.selectedItemPosition = position
        // Rebinds every row, not just the new one, so the previously highlighted row is repainted
        // without the highlight.
        notifyDataSetChanged()
    }

    fun clearSelectedPos() {
        // Only resets the field; rows already on screen keep their background until they are bound
        // again.
        selectedItemPosition = -1
    }

    private var data: MutableList<AgendaItem> = mutableListOf()

    private var onClickItem: ((AgendaItem, Int) -> Unit)? = null
    fun setOnClickItem(listener: (AgendaItem, Int) -> Unit) {
        onClickItem = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgendaAdapter.AgendaVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_agenda, parent, false)
        return AgendaVH(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: AgendaAdapter.AgendaVH, position: Int) {
        holder.bind(data[position])
    }

    fun swapData(data: List<AgendaItem>) {
        this@AgendaAdapter.data = data as MutableList<AgendaItem>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        // The rows after the removed one have moved down by one, so they are rebound and the
        // selection check runs against their new positions.
        notifyItemRangeChanged(index, itemCount)
    }

    inner class AgendaVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: AgendaItem) {
            val binding = ItemAgendaBinding.bind(itemView)
            binding.tvTime.text = item.startTime
            if (item.available) {
                itemView.enable()
                itemView.setBackgroundResource(R.drawable.background_17_radius_white_stroke)
            } else {
                itemView.disable()
                itemView.setBackgroundResource(R.drawable.background_17_radius_disabled)

            }
            // Set after the availability branch, so a selected row shows the highlight; an unselected
            // unavailable row keeps the disabled background.
            if (selectedItemPosition == bindingAdapterPosition) {
                itemView.setBackgroundResource(R.drawable.background_17_radius_solid_white_stroke_yellow)
            } else if (item.available) {
                itemView.setBackgroundResource(R.drawable.background_17_radius_white_stroke)
            }

            binding.root.onClick {
                if (item.available) {
                    // The position is read at tap time, so it reflects removals made after this
                    // row was bound.
                    onClickItem?.invoke(item, bindingAdapterPosition)
                }

            }

        }
    }
}
