/*
 * Shows clinic working hours, one row per WorkHours entry, with its day and a start-to-end time
 * range. swapData replaces the list and redraws every row. removeWithIndex deletes one entry and
 * announces the change. The view holder is a nested class, so bind uses only the item it is given
 * and reads no adapter state.
 */
package com.dormemex.reservationfeature.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.clinics_model.WorkHours
import com.dormemex.reservationfeature.R
import com.dormemex.reservationfeature.databinding.ItemTimeBinding

class ClinicWorkAdapter : RecyclerView.Adapter<ClinicWorkAdapter.ClinicWorkVH>() {


    var selectedItemPosition: Int = -1

    fun updateSelectedItem(position: Int) {
        this.selectedItemPosition = position
        notifyDataSetChanged()
    }

    private var data: MutableList<WorkHours> = mutableListOf()

    var onClickItem: ((WorkHours, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClinicWorkVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_time, parent, false)
        return ClinicWorkVH(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ClinicWorkVH, position: Int) {
        holder.bind(data[position])
    }

    fun swapData(data: List<WorkHours>) {
        this@ClinicWorkAdapter.data = data as MutableList<WorkHours>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds the rows from index onward, since each of them has moved down one position.
        notifyItemRangeChanged(index, itemCount)
    }

    class ClinicWorkVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: WorkHours) {
            val binding = ItemTimeBinding.bind(itemView)
            binding.tvDay.text = item.day
            // Uses the from_to string resource as the format pattern, with startTime as the first
            // argument and endTime as the second.
            binding.tvTime.text =
                String.format(itemView.context.getString(R.string.from_to), item.startTime, item.endTime)
        }
    }
}
