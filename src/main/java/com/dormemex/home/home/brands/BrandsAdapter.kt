/*
 * Lists brands as rows that show a name and a logo. Taps go to onClickItem along with the row's
 * position. swapData replaces the whole list. removeWithIndex drops one entry and rebinds the rows
 * after it. selectedItemPosition is stored through updateSelectedItem, which redraws every row.
 */
package com.dormemex.home.home.brands

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.home.BrandsItem
import com.dormemex.home.R
import com.dormemex.home.databinding.ItemBrandHomeBinding
import com.dormemex.utils.extention.loadFromUrl

class BrandsAdapter : RecyclerView.Adapter<BrandsAdapter.BrandsVH>() {

    private var data: MutableList<BrandsItem> = mutableListOf()
     /**
      * -1 means no brand is selected. The value changes only through updateSelectedItem.
      */
     var selectedItemPosition = -1

    /**
     * Null means taps are ignored. The fragment sets this after creating the adapter.
     */
    var onClickItem: ((BrandsItem, Int) -> Unit)? = null

    inner class BrandsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: BrandsItem) {
            val binding = ItemBrandHomeBinding.bind(itemView)
            binding.apply {
                   tvBrand.text=item.name
               ivCircle.loadFromUrl(item.logo?.url)
                itemView.setOnClickListener {
                    // adapterPosition is read at tap time, not bind time, so after a removal the
                    // callback gets the row's current index.
                    onClickItem?.invoke(item, adapterPosition)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedItem(position: Int) {
           selectedItemPosition = position
           // Every row is redrawn because the position of the previously selected row is not kept.
           notifyDataSetChanged()
       }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandsVH {
        return BrandsVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_brand_home, parent, false)
        )
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: BrandsVH, position: Int) {
        data[position].let { category ->
            holder.bind(category)

        }
    }

    fun swapData(data: List<BrandsItem>) {
        this.data = data as MutableList<BrandsItem>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        // index must be in 0 until itemCount, or removeAt throws.
        data.removeAt(index)
        notifyItemRemoved(index)
        // For example, removing index 2 from five items leaves four, and rows from 2 onward are
        // rebound to show the shifted brands.
        notifyItemRangeChanged(index, itemCount)
    }

}
