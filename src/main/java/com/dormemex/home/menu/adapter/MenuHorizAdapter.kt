/*
 * Shows menu items in a RecyclerView from a list this adapter holds, which swapData replaces and
 * removeWithIndex shrinks. Each row loads the item's image and its title string. A tap reports the
 * item and its current position through onClickItem.
 */
package com.dormemex.home.menu.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dormemex.home.R
import com.dormemex.home.databinding.MenuItemHorizBinding
import com.dormemex.resources_utils.MenuItemModel
import com.dormemex.utils.extention.loadImage

class MenuHorizAdapter : RecyclerView.Adapter<MenuHorizAdapter.MenuHorizVH>() {
    /**
     * Taps do nothing while this is null.
     */
    var onClickItem: ((MenuItemModel, Int) -> Unit)? = null
    private var data = mutableListOf<MenuItemModel>()
    /**
     * -1 means no row is selected. updateSelectedItem stores the position and redraws every row.
     */
    var selectedItemPosition: Int = -1

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHorizVH {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.menu_item_horiz, parent, false)
        return MenuHorizVH(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: MenuHorizVH, position: Int) {
        holder.bind(data[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapData(data: List<MenuItemModel>) {
        // The cast keeps the caller's own list object, so later removals change that list too.
        this.data = data as MutableList<MenuItemModel>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rows after the removed one shift up and are rebound. For example, in 4 items, removing
        // index 1 redraws the rows now at 1 and 2.
        notifyItemRangeChanged(index, itemCount)
    }

    inner class MenuHorizVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: MenuItemModel) {
            with(itemView) {

                val binding = MenuItemHorizBinding.bind(itemView)
                binding.apply {
                    ivIconMenu.loadImage(item.image)
                    tvTitle.setText(item.title!!)
                    tvTitle.setText(context.getString(item.title!!))
                    // Inside apply, setOnClickListener resolves to itemView, so the whole row is
                    // clickable. adapterPosition is read at tap time, so it reflects any removals
                    // since binding.
                    setOnClickListener { onClickItem?.invoke(item, adapterPosition) }
                }
            }
        }
    }
}
