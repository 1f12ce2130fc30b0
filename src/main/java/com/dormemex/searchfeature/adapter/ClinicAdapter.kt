/*
 * Shows clinics as rows with a name, an address, cover and logo images, a distance line, a rating
 * and a wishlist heart. swapData replaces the list, addData extends it, clear empties it and
 * removeWithIndex shortens it, and each one refreshes the list view afterwards. Tapping the heart
 * flips the clinic's inWishList flag in place, redraws the icon and calls onClickItemFav. Tapping
 * the row calls onClickItem. Both callbacks pass the row's current position.
 */
package com.dormemex.searchfeature.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.clinics_model.Clinic
import com.dormemex.searchfeature.R
import com.dormemex.searchfeature.databinding.ItemClinicBinding
import com.dormemex.utils.extention.formatRate
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.loadImage
import com.dormemex.utils.extention.show
import org.jetbrains.anko.sdk27.coroutines.onClick

class ClinicAdapter : RecyclerView.Adapter<ClinicAdapter.ClinicVH>() {

    private var data = mutableListOf<Clinic>()
    var selectedItemPosition = -1
    var onClickItem: ((model: Clinic, index: Int) -> Unit)? = null
    var onClickItemFav: ((model: Clinic, index: Int) -> Unit)? = null

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClinicVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_clinic, parent, false)
        return ClinicVH(view)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ClinicVH, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    fun swapData(data: List<Clinic>) {
        // Keeps the caller's list itself rather than a copy, so addData and removeWithIndex later
        // edit that same list.
        this.data = data as MutableList<Clinic>
        notifyDataSetChanged()
    }

    fun addData(products: List<Clinic>) {
        data.addAll(products)
        notifyDataSetChanged()
    }


    fun removeWithIndex(index: Int) {
        data?.removeAt(index)
        notifyItemRemoved(index)
        // itemCount is read after the removal. With five rows and index 1, the range starts at row
        // 1, so the rows that shifted up are rebound.
        notifyItemRangeChanged(index, itemCount)

    }

    inner class ClinicVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Clinic) {
            val binding = ItemClinicBinding.bind(itemView)
            binding.apply {
                tvClinicName.text = item.commercialName
                tvClinicAddress.text = item.address
                ivClinicBg.loadImage(item?.cover?.url)
                ivClinic.loadImage(item?.image?.url)
                var textDistance: Spanned
                val string = itemView.context.getString(R.string.far_away)
                // The distance is put into the far_away string resource, and the result is then
                // read as HTML. API 24 and above use the compact mode flag, while older versions
                // use the one-argument form.
                val formattedString = String.format(string, item.distance)
                textDistance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(formattedString, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(formattedString)
                }
                tvFarAway.text = textDistance
                // A null wishlist flag shows the plain heart, the same as false.
                if (item.inWishList != null && item.inWishList!!) {
                    ivHeart.setImageResource(R.drawable.delete_ic)
                } else
                    ivHeart.setImageResource(R.drawable.heart)

                // The rating block is shown only for a known, non-zero average. A null or 0.0 rate
                // hides it.
                if ( item.avgRate != null && item.avgRate != 0.0F) {
                    rateLay.show()
                    tvRate.formatRate(item.avgRate ?: 0.0f)
                } else {
                    rateLay.hide()
                }
                // Toggle the clinic's wishlist state and notify the listener

                ivHeart.setOnClickListener {
                    // True and false swap, and a null flag counts as false, so it becomes true.
                    item.inWishList = !(item.inWishList ?: false)
                    if (item.inWishList == true) ivHeart.setImageResource(R.drawable.delete_ic)
                    else
                        ivHeart.setImageResource(R.drawable.heart)
                    // bindingAdapterPosition is read at click time, so it reflects where the row
                    // is after any removals made since it was bound.
                    onClickItemFav?.invoke(item, bindingAdapterPosition)
                }

                itemView.onClick {
                    onClickItem?.invoke(item, bindingAdapterPosition)
                }
            }
        }
    }
}
