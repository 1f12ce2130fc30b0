/*
 * Draws the same highlighted sub-category chips, but for clinics, with nothing selected at first.
 * A tap on a chip that isn't highlighted goes to onClickItem. A tap on the highlighted chip goes
 * to onUnClickItem, so the owner can clear the selection, for example with updateSelectedItem(-1).
 * The highlight only changes when the owner calls updateSelectedItem, which redraws every row.
 */
package com.dormemex.home.home.adapter.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.home.CategoriesItem
import com.dormemex.home.R
import com.dormemex.home.databinding.ItemSubCatBinding
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColorResource

class SubCatClinicsAdapter : RecyclerView.Adapter<SubCatClinicsAdapter.SubCatVH>(){

    var onClickItem : ((CategoriesItem,Int)->Unit)? = null
    /**
     * Called with the tapped item and position when that row is the one currently highlighted.
     */
    var onUnClickItem : ((CategoriesItem,Int)->Unit)? = null
    /**
     * A value of -1 never equals the position of a bound row, so every chip starts unhighlighted.
     */
    var selectedItemPosition: Int = -1
    private var data: MutableList<CategoriesItem> = mutableListOf()

    inner class SubCatVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: CategoriesItem) {
            itemView.apply {
                val rowItemBinding = ItemSubCatBinding.bind(itemView)
                if (selectedItemPosition == bindingAdapterPosition) {
                    rowItemBinding.tvSubCat.textColorResource = R.color.white
                    rowItemBinding.catLay.backgroundResource = R.drawable.background_7_5_radius_yellow
                }
                else{
                    rowItemBinding.tvSubCat.textColorResource = R.color.black
                    rowItemBinding.catLay.backgroundResource = R.drawable.background_7_5_radius_semi_white
                }
                rowItemBinding.tvSubCat.text = item.name

                // clicking the selected item reports an unselect instead of a select
                itemView.onClick {
                    // Checked when the tap happens: with selectedItemPosition 2, tapping row 2
                    // calls onUnClickItem and tapping row 3 calls onClickItem.
                    if (bindingAdapterPosition != selectedItemPosition)
                        onClickItem?.invoke(item,adapterPosition)
                    else
                       onUnClickItem?.invoke(item,adapterPosition)
                }

            }
        }

    }

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        // Both the previously highlighted row and the new one must be restyled, so every row is
        // rebound.
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCatVH {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sub_cat, parent, false)
        return SubCatVH(view)
    }

    override fun getItemCount(): Int  = data.size


    override fun onBindViewHolder(holder: SubCatVH, position: Int) {
        holder.bind(data[position]) }

    fun swapData(data: List<CategoriesItem>) {
        // The caller's list object itself is kept, so the removals below also change it.
        this.data = data as MutableList<CategoriesItem>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds rows from index onward; if the highlighted row was after index, it now sits one
        // place lower while selectedItemPosition stays the same.
        notifyItemRangeChanged(index, itemCount)
    }

}
