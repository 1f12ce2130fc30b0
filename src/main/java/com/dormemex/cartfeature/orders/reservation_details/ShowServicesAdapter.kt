/*
 * Shows a list of services in a RecyclerView, one item_service row each with name, duration in
 * minutes and price. The adapter holds whatever list swapData last received and can drop rows from
 * it by index. Each row's highlight follows its service's isSelected flag. The price currency is
 * looked up on every bind through a Hilt entry point on the application context.
 */
package com.dormemex.cartfeature.orders.reservation_details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dormemex.app.base.BaseActivity
import com.dormemex.app.data.model.clinics_model.Services
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.cartfeature.R
import com.dormemex.cartfeature.databinding.ItemServiceBinding
import com.dormemex.utils.extention.formatFloat
import com.dormemex.utils.extention.formatPrice
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.tintImage

import dagger.hilt.android.EntryPointAccessors

class ShowServicesAdapter :
    RecyclerView.Adapter<ShowServicesAdapter.ServicesVH>() {
    private var data = mutableListOf<Services>()

    var onClickItem: ((Services, Int) -> Unit)? = null
    /**
     * Starts at -1, meaning no selection; updateSelectedItem redraws all rows because the old and
     * new positions are not tracked separately.
     */
    var selectedItemPosition = -1
    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicesVH {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_service,
            parent, false
        )
        return ServicesVH(view)
    }



    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ServicesVH, position: Int) {
        holder.bind(data[position])
    }


    fun swapData(data: List<Services>) {
        // Keeps the caller's list object itself rather than a copy, so removeWithIndex later
        // removes from that same list.
        this.data = data as MutableList<Services>
        notifyDataSetChanged()
    }

    /**
     * The index must lie in 0 until itemCount or removeAt throws. After removal, rows from index
     * onward are rebound so their positions stay current; with 5 items and index 1, the list drops
     * to 4 and the range changed is (1, 4).
     */
    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }

    interface BaseActivityEntryPoint {
        fun getBaseRepository(): BaseRepository
    }

    class ServicesVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Services) =
            ItemServiceBinding.bind(itemView)
                .run {
                    // Resolves the repository from the application's Hilt components
                    val injectedRepository = { appContext: Context ->
                        EntryPointAccessors.fromApplication(
                            appContext,
                            BaseActivity.BaseActivityEntryPoint::class.java
                        ).getBaseRepository()
                    }
                    tvService.text=item.name
                    // A null duration leaves the text empty; a duration of 30 shows its
                    // formatFloat form followed by the localized minute word.
                    tvDuration.text=item.duration?.let { "${it.formatFloat()} ${itemView.context.getString(R.string.minute)}" } ?: ""
                    // A missing price shows as 0. The currency is the logged-in user's currency
                    // when loadUser returns a user with one; otherwise it falls back to the
                    // repository's currency label, and a null label there throws from !!. Each
                    // injectedRepository call resolves the repository again through the entry
                    // point.
                    tvMoney.formatPrice(item.price?:0f,injectedRepository(itemView.context)
                        .loadUser()?.currency
                        ?: injectedRepository(itemView
                            .context)
                            .getCurrency().label!!)
                    // Selected rows get the yellow-stroked background and a brownish-yellow icon,
                    // others the white-stroked background and a black icon; both branches set both
                    // values, so recycled views never keep a previous row's styling.
                    if (item.isSelected) {
                        itemView.setBackgroundResource(R.drawable.background_7_5_radius_solid_white_stroke_yellow)
                        ivPlus.tintImage(R.color.brownish_yellow)

                    } else {
                        itemView.setBackgroundResource(R.drawable.background_7_5_radius_white_stroke)
                        ivPlus.tintImage(R.color.black)

                    }
                    // Runs after the tint in both branches, so the plus icon is hidden on every
                    // bound row.
                    ivPlus.hide()

                }
    }


}
