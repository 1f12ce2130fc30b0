/*
 * Shows sub-categories as chips and highlights the row at selectedItemPosition with white text on
 * a yellow background. Every other row gets black text on a semi-white background. Taps only call
 * onClickItem; the adapter never moves the highlight itself. The owner calls updateSelectedItem,
 * which redraws all rows so both the old and the new chip change their look.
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

class SubCatAdapter : RecyclerView.Adapter<SubCatAdapter.SubCatVH>(){

    var onClickItem : ((CategoriesItem,Int)->Unit)? = null

    /**
     * Starts at 0, so the first row is highlighted before anything is tapped.
     */
    var selectedItemPosition:Int = 0
    private var data: MutableList<CategoriesItem> = mutableListOf()

    inner class SubCatVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: CategoriesItem) {
            itemView.apply {
                val rowItemBinding = ItemSubCatBinding.bind(itemView)
                // During onBindViewHolder, bindingAdapterPosition equals the position being bound,
                // so each full redraw restyles exactly one row as selected.
                if (selectedItemPosition == bindingAdapterPosition) {
                    rowItemBinding.tvSubCat.textColorResource = R.color.white
                    rowItemBinding.catLay.backgroundResource = R.drawable.background_7_5_radius_yellow
                }
                else{
                    rowItemBinding.tvSubCat.textColorResource = R.color.black
                    rowItemBinding.catLay.backgroundResource = R.drawable.background_7_5_radius_semi_white
                }
                rowItemBinding.tvSubCat.text = item.name
                // Each bind sets a new listener on the view, so a recycled view reports the item
                // it was most recently bound to.
                onClick { onClickItem?.invoke(item,adapterPosition) }
            }
        }

    }

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        // A full refresh is used because two rows change look, the one losing the highlight and
        // the one gaining it.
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
        // The caller's list becomes the backing list, and removeWithIndex will later change it in
        // place.
        this.data = data as MutableList<CategoriesItem>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds the rows that moved up, so each one's highlight check matches its new position.
        notifyItemRangeChanged(index, itemCount)
    }

}
