/*
 * Binds a list of Animals to item_animal rows, writing each animal's name, type, passport number
 * and a dash-joined vaccine list into its row. The fragment replaces the whole list through
 * swapData, and single rows can be dropped with removeWithIndex. A selected position is also
 * stored, and setting it redraws the list.
 */
package com.dormemex.home.animals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.animals.Animals
import com.dormemex.home.R
import com.dormemex.home.databinding.ItemAnimalBinding

class MyAnimalsAdapter() : RecyclerView.Adapter<MyAnimalsAdapter.MyAnimalsVH>() {
    /**
     * -1 marks no row as selected.
     */
    var selectedItemPosition = -1
    private var data = mutableListOf<Animals>()
    fun updateSelectedItem(position: Int) {
        this.selectedItemPosition = position
        // Every row is rebound because the previously selected position is not kept.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAnimalsVH {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_animal, parent, false)
        return MyAnimalsVH(v)
    }

    var onClickItem: ((Animals, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MyAnimalsVH, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    class MyAnimalsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Returns whatever the if expression yields, either Unit or the list built by map; callers
         * need not use it.
         */
        fun bind(item: Animals): Any {
            val binding = ItemAnimalBinding.bind(itemView)
            binding.tvAnimalName.text = item.name
            binding.tvAnimalType.text = item.type
            binding.tvAnimalPassport.text = item.passportNumber
            return if (item.vaccines.isNullOrEmpty()) {
                binding.tvAnimalVaccines.text = itemView.context.getString(R.string.none)
            } else {
                // recycled holders may still show the previous item's vaccines
                binding.tvAnimalVaccines.text = ""
                // vaccines joined with "-", none after the last one
                item.vaccines!!.map {
                    // For vaccines [A, B, C] the text becomes A-B-C.
                    binding.tvAnimalVaccines.append(if (it != item.vaccines!!.last()) "$it-" else it)
                }
            }
        }

    }

    fun swapData(data: List<Animals>) {
        // The cast keeps the caller's list itself rather than a copy, so it must be mutable at
        // runtime, and later removals change it too.
        this.data = data as MutableList<Animals>
        notifyDataSetChanged()
    }

    /**
     * index must lie in 0 until itemCount. For example, removing index 1 of 5 rows leaves 4 and
     * rebinds the rows from position 1 on.
     */
    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }

}
