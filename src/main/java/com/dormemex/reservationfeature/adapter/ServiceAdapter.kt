/*
 * Shows a list of Services in a RecyclerView, one item_service row per entry, with name, duration
 * in minutes and a price in a currency read from the BaseRepository. Selection lives in each
 * Services object's isSelected flag, not in the adapter: tapping the plus icon flips the flag and
 * passes the item and its adapter position to the listener from setOnClickItem. A row's border and
 * icon tint change only when it is bound again. swapData replaces the whole list, and
 * removeWithIndex removes one row with an animation.
 */
package com.dormemex.reservationfeature.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.base.BaseActivity
import com.dormemex.app.data.model.clinics_model.Services
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.reservationfeature.R
import com.dormemex.reservationfeature.databinding.ItemServiceBinding
import com.dormemex.utils.extention.formatFloat
import com.dormemex.utils.extention.formatPrice
import com.dormemex.utils.extention.tintImage
import dagger.hilt.android.EntryPointAccessors

class ServiceAdapter : RecyclerView.Adapter<ServiceAdapter.ServiceVH>() {


    private var onClickItem: ((Services, Int) -> Unit)? = null
    fun setOnClickItem(listener: (Services, Int) -> Unit) {
        onClickItem = listener
    }
    /**
     * Holds the list given to swapData itself, not a copy, because a cast never copies, so
     * removeWithIndex also shrinks the caller's list.
     */
    private var data: MutableList<Services> = mutableListOf()
    var selectedItemPosition: Int = -1

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        // Redraws every row; bind takes each row's style from the item's isSelected flag.
        notifyDataSetChanged()
    }

    interface BaseActivityEntryPoint {
        fun getBaseRepository(): BaseRepository
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceVH {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_service, parent, false)
        return ServiceVH(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ServiceVH, position: Int) {
        holder.bind(data[position])
    }

    fun swapData(data: List<Services>) {
        this.data = data as MutableList<Services>
        notifyDataSetChanged()
    }

    inner class ServiceVH(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: Services) {
            ItemServiceBinding.bind(itemView).run {

                // Gets BaseRepository from the application-level Hilt component; each call does
                // its own lookup, so one bind can do two.
                val getBaseRepository = { appContext: Context ->
                    EntryPointAccessors.fromApplication(
                            appContext,
                            BaseActivity.BaseActivityEntryPoint::class.java
                    ).getBaseRepository()
                }
                tvService.text = item.name
                // A null duration leaves the text empty; otherwise the text is the formatted
                // number, a space, then the localized word for minute.
                tvDuration.text = item.duration?.let { "${it.formatFloat()} ${itemView.context.getString(R.string.minute)}" } ?: ""
                // Prefer the user's own currency, falling back to the repository default
                tvMoney.formatPrice(item.price?:0.0f,getBaseRepository(itemView.context).loadUser()?.currency ?:getBaseRepository(itemView.context).getCurrency().label!!)

                if (item.isSelected){
                    itemView.setBackgroundResource(R.drawable.background_7_5_radius_solid_white_stroke_yellow)
                    ivPlus.tintImage(R.color.brownish_yellow)
                }else{
                    itemView.setBackgroundResource(R.drawable.background_7_5_radius_white_stroke)
                    ivPlus.tintImage(R.color.black)
                }
                ivPlus.setOnClickListener {

                    // Changes the shared Services object in place; the row's look updates only
                    // after a later rebind, for example from updateSelectedItem.
                    item.isSelected = !item.isSelected


                    // The position is read at click time, so it accounts for earlier removals;
                    // RecyclerView reports -1 (NO_POSITION) while the holder is not bound to a
                    // current position.
                    onClickItem?.invoke(item,bindingAdapterPosition)
                }


            }
        }
    }

    fun removeWithIndex(index : Int) {

        // An index outside 0 until itemCount throws here, before any notify call.
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds the rows from the removed index onward so they match their shifted positions;
        // itemCount already gives the reduced size here.
        notifyItemRangeChanged(index, itemCount)
    }

}
