/*
 * Shows banner images in a RecyclerView and reports which banner was tapped. swapData supplies the
 * list, bind loads each banner's image URL with Glide, and a tap calls onClickItem with the banner
 * and its current position. removeWithIndex then shrinks that same list in place.
 */
package com.dormemex.home.home.adapter.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormemex.app.data.model.home.Banner
import com.dormemex.home.R
import com.dormemex.home.databinding.ItemBannerBinding

class BannerAdapter : RecyclerView.Adapter<BannerAdapter.BannerVH>() {
    private var data:MutableList<Banner> = mutableListOf()

    var selectedItemPosition = -1

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    var onClickItem: ((selectedItem: Banner, adapterPosition: Int) -> Unit)? =
        null

    inner class BannerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item : Banner) =
            with(ItemBannerBinding.bind(itemView)) {
                Glide.with(itemView.context).load(item.image?.url).into(ivBanner)
                root.setOnClickListener {
                    // adapterPosition is read when the tap happens, not when the row was bound, so
                    // it stays correct after removeWithIndex shifts the rows.
                    onClickItem?.invoke(item, adapterPosition)
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerVH {
        return BannerVH(LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size

    }

    override fun onBindViewHolder(holder: BannerVH, position: Int) {
        holder.bind(data[position])
    }


    fun swapData(data: List<Banner>) {
        // The given list is kept itself, not copied, so it must really be mutable for
        // removeWithIndex to work.
        this.data = data as MutableList<Banner>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index:Int){
        this.data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }

}
