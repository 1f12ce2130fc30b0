/*
 * Shows menu rows in a RecyclerView from a list this adapter holds, replaced by swapData and
 * shrunk by removeWithIndex. Each row shows a drawable and a title string resource, and a tap on
 * the row goes to onClickItem. Rows of type LANGUAGE also show a label naming the current
 * language, and a tap on that label goes to onClickItemLang. Only the last row shows the bottom
 * view.
 */
package com.dormemex.home.menu.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dormemex.home.R
import com.dormemex.home.databinding.MenuItemBinding
import com.dormemex.resources_utils.MenuItemModel
import com.dormemex.resources_utils.MenuItemType
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.invisible
import com.dormemex.utils.extention.show

class MenuItemAdapter(
    val lang: String
) : RecyclerView.Adapter<MenuItemAdapter.MenuVH>() {
    var onClickItem: ((MenuItemModel) -> Unit)? = null
    /**
     * Invoked only for LANGUAGE rows, and only from the label.
     */
    var onClickItemLang: ((MenuItemModel) -> Unit)? = null
    private var data = mutableListOf<MenuItemModel>()
    var selectedItemPosition: Int = -1

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuVH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false)
        return MenuVH(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: MenuVH, position: Int) {
        holder.bind(data[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapData(data: List<MenuItemModel>) {
        this.data = data as MutableList<MenuItemModel>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }

    inner class MenuVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: MenuItemModel) = with(itemView) {

            val binding = MenuItemBinding.bind(itemView)
            binding.run {
                // Both image and title are resource ids and must be non-null here.
                ivLogo.setImageResource(item.image!!)
                tvItem.setText(item.title!!)
                // tvLang has its own listener, so a tap on the label is handled there rather than
                // by the row.
                setOnClickListener { onClickItem?.invoke(item) }
                tvLang.setOnClickListener {
                    // The listener is set on every row because views are recycled; this check
                    // keeps non-language rows from reporting.
                    if (item.menuItemType == MenuItemType.LANGUAGE)
                        onClickItemLang?.invoke(item)
                }


                // With 5 items only position 4 shows the bottom view. The range rebind after a
                // removal lets shifted rows recompute this.
                if (adapterPosition == data.lastIndex)
                    viewBottom.show()
                else
                    viewBottom.invisible()

                // the shown or hidden language view is what bind returns
                if (item.menuItemType == MenuItemType.LANGUAGE) {
                    tvLang.show().also {
                        tvLang.setText(
                            context.getString(
                                if (lang == "ar") R.string.arabic
                                else R.string.english
                            )
                        )
                    }
                } else {
                    // A recycled view may come from a language row, so the label must be hidden
                    // explicitly.
                    tvLang.hide()
                }

            }

        }
    }
}
