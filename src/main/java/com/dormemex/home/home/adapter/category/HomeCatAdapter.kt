/*
 * Shows categories as rows, each with a rounded image and a name, and passes a tapped row's item
 * and position to onClickItem. swapData replaces the whole list. removeWithIndex drops one row in
 * place and rebinds the rows after it.
 */
package com.dormemex.home.home.adapter.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormemex.app.data.model.home.CategoriesItem
import com.dormemex.home.R
import com.dormemex.home.databinding.ItemHomeCategoryBinding
import com.dormemex.utils.extention.loadImageWithCorner

class HomeCatAdapter : RecyclerView.Adapter<HomeCatAdapter.HomeCatVH>(){

    /**
     * Set by the owner; while it is null, taps on rows do nothing.
     */
    var onClickItem : ((CategoriesItem,Int)->Unit) ?= null
    private var data: MutableList<CategoriesItem> = mutableListOf()

    /**
     * A value of -1 means no row is selected; updateSelectedItem changes it and redraws every row.
     */
    var selectedItemPosition: Int = -1

    inner class HomeCatVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: CategoriesItem) {
            val rowItemBinding = ItemHomeCategoryBinding.bind(itemView)
            Glide.with(itemView.context).load(item.image?.url).into(rowItemBinding.ivCircle)
            rowItemBinding.ivCircle.loadImageWithCorner(item.image?.url,8,itemView.context)

            rowItemBinding.apply {
                tvCoffee.text = item.name
            }

            rowItemBinding.root.setOnClickListener {
                // adapterPosition is read when the tap happens, not at bind time, so the callback
                // gets the row's current index even after earlier rows were removed.
                onClickItem?.invoke(item,adapterPosition)
            }


        }



    }

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCatVH {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_category, parent, false)
        return HomeCatVH(view)
    }

    override fun getItemCount(): Int  = data.size


    override fun onBindViewHolder(holder: HomeCatVH, position: Int) {
        holder.bind(data[position]) }

    fun swapData(data: List<CategoriesItem>) {
        // The cast keeps the caller's list object itself as the backing list, so later removals
        // change that same list.
        this.data = data as MutableList<CategoriesItem>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rows from index onward each move up one place and are rebound; removing index 2 of 5
        // leaves 4 rows, and the old rows 3 and 4 become 2 and 3.
        notifyItemRangeChanged(index, itemCount)
    }

}
