/*
 * Lists brands as logo-and-name rows in a RecyclerView and reports which brand was tapped.
 * swapData supplies the list, bind loads each logo URL with Glide and sets the name, and a tap
 * hands the brand and its current position to onClickItem.
 */
package com.dormemex.home.home.adapter.brands

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormemex.app.data.model.home.BrandsItem
import com.dormemex.home.R
import com.dormemex.home.databinding.ItemHomeCategoryBinding

class HomeBrandsAdapter : RecyclerView.Adapter<HomeBrandsAdapter.HomeCatVH>() {

    private var data:MutableList<BrandsItem> = mutableListOf()

    var selectedItemPosition = -1

    /**
     * Setting a position redraws every row, since notifyDataSetChanged marks all bound data as
     * stale.
     */
    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    var onClickItem: ((selectedItem: BrandsItem,adapterPosition:Int) -> Unit)? =
        null

    inner class HomeCatVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item : BrandsItem) =
            with(ItemHomeCategoryBinding.bind(itemView)) {
                Glide.with(itemView.context).load(item.logo?.url).into(ivCircle)
                tvCoffee.text = item.name
                root.setOnClickListener {
                    onClickItem?.invoke(item,adapterPosition)
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCatVH {
        return HomeCatVH(LayoutInflater.from(parent.context).inflate(R.layout.item_home_category, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size

    }

    override fun onBindViewHolder(holder: HomeCatVH, position: Int) {
        holder.bind(data[position])
    }

    fun swapData(data: List<BrandsItem>) {
        this.data = data as MutableList<BrandsItem>
        notifyDataSetChanged()
    }

    /**
     * Removes from the list held since swapData, then rebinds the rows from index on so their
     * positions update; with five brands, removing index 1 leaves four and moves the later brands
     * up by one.
     */
    fun removeWithIndex(index:Int){
        this.data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }
}
