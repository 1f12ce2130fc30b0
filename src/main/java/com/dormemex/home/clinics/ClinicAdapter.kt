/*
 * Shows Clinic items as RecyclerView rows, binding each one's name, address, cover and logo
 * images, distance line, wishlist heart and average rate. One mutable list backs the rows:
 * swapData replaces it, while addData, clear and removeWithIndex edit it, and each is followed by
 * a notify call so rows redraw. Row taps and heart taps go out through two optional callbacks set
 * by the owner.
 */
package com.dormemex.home.clinics

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.clinics_model.Clinic
import com.dormemex.home.R
import com.dormemex.home.databinding.ItemClinicBinding
import com.dormemex.utils.extention.formatRate
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.loadImage
import com.dormemex.utils.extention.loadImagePicasso
import com.dormemex.utils.extention.show
import org.jetbrains.anko.sdk27.coroutines.onClick

class ClinicAdapter : RecyclerView.Adapter<ClinicAdapter.ClinicVH>() {

    private var data: MutableList<Clinic> = mutableListOf()
    var selectedItemPosition = -1
    /**
     * Row-tap callback; while it is null, taps do nothing because it is called with ?.invoke.
     */
    var onClickItem: ((clinic: Clinic, pos: Int) -> Unit)? = null
    /**
     * Heart-tap callback, given the clinic after its flag has flipped, its adapter position and
     * the current list size.
     */
    var onClickItemFav: ((clinic: Clinic, pos: Int,size: Int) -> Unit)? = null

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    fun clear() {
        this.data.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClinicVH {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_clinic, parent, false)
        return ClinicVH(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }


    override fun onBindViewHolder(holder: ClinicVH, position: Int) {


        holder.bind(data[position])
    }

    fun swapData(data: List<Clinic>) {
        // The cast keeps the caller's list object instead of copying it, so later addData, clear
        // or removeWithIndex calls change that same list.
        this.data = data as MutableList<Clinic>
        notifyDataSetChanged()
    }

    fun addData(products: List<Clinic>) {
        this.data.addAll(products)
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        // An index outside 0 until the list size makes removeAt throw before any notify call.
        this.data.removeAt(index)
        this.notifyItemRemoved(index)
        // Rebinds rows from index onward so their positions match the shorter list; removing index
        // 1 of 5 refreshes start 1, count 4.
        this.notifyItemRangeChanged(index, getItemCount())
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    inner class ClinicVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: Clinic) {

            ItemClinicBinding.bind(itemView).apply {

                tvClinicName.text = item.commercialName
                tvClinicAddress.text = item.address

                // A missing cover shows the local placeholder; otherwise the cover url goes to
                // Picasso.
                if (item.cover==null) {
                    ivClinicBg.setImageResource(R.drawable.ic_place_holder2)
                    Log.e("no_cover",item.commercialName!! + item.cover)
                } else {
                    ivClinicBg.loadImagePicasso(item.cover?.url)
                    Log.e("cover",item.commercialName!! + item.cover)
                }
                ivClinic.loadImage(item.image?.url)

                // A null, empty or whitespace-only distance hides the line; otherwise the distance
                // is put into the far_away string resource and parsed as HTML, using the flag
                // overload on API 24 and above.
                if (item.distance.isNullOrBlank()) {
                    tvFarAway.hide()
                } else {
                    val far_away =
                        String.format(itemView.context.getString(R.string.far_away), item.distance)
                    val result: Spanned =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(far_away, Html.FROM_HTML_MODE_COMPACT)
                        } else {
                            Html.fromHtml(far_away)
                        }

                    tvFarAway.show()
                    tvFarAway.text = result
                }

                // Only an explicit true shows the delete icon; false and null both show the heart.
                if (item.inWishList == true) {
                    ivHeart.setImageResource(R.drawable.delete_ic)
                } else {
                    ivHeart.setImageResource(R.drawable.heart)

                }

                // The rate block shows only for a non-null rate other than 0; null and 0 both hide
                // it.
                item.avgRate?.let {
                    if (it != 0f) {
                        rateLay.show()
                        tvRate.formatRate(it)

                    } else {
                        rateLay.hide()
                    }

                } ?: rateLay.hide()

               ivHeart.setOnClickListener {

                    // Flips the flag on the model before the callback; a null flag counts as false,
                    // so it becomes true.
                    item.inWishList = !(item.inWishList ?: false)

                    if (item.inWishList == true) {
                        ivHeart.setImageResource(R.drawable.delete_ic)
                    } else {
                        ivHeart.setImageResource(R.drawable.heart)

                    }
                    // bindingAdapterPosition is read at tap time, so it reflects the row's current
                    // place rather than the position it was bound at.
                    onClickItemFav?.invoke(item, bindingAdapterPosition,data.size)
                }


                itemView.onClick {
                    onClickItem?.invoke(item, bindingAdapterPosition)
                }

            }
        }
    }

}
