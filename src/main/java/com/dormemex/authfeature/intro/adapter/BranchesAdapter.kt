/*
 * Shows a list of Branch rows in a RecyclerView with at most one row highlighted, tracked by
 * selectedItemPosition. Callers load rows with swapData, move the highlight with
 * updateSelectedItem and drop rows with removeWithIndex. Each bound row reads the selection to
 * pick its colors and reports taps through onClickItem. The adapter never changes the selection on
 * a tap; the caller must call updateSelectedItem itself.
 */
package com.dormemex.authfeature.intro.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.branches_model.Branch
import com.dormemex.authfeature.R
import com.dormemex.authfeature.databinding.BranchItemBinding
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show

class BranchesAdapter : RecyclerView.Adapter<BranchesAdapter.BranchesVH>() {

    /**
     * Adapter position of the highlighted row; -1 matches no row, so nothing is highlighted.
     */
    var selectedItemPosition = -1

    fun updateSelectedItem(adapterPosition: Int) {
        selectedItemPosition = adapterPosition
        // Every row is rebound because the previous highlighted position is not kept, and that row
        // still has to lose its highlight.
        notifyDataSetChanged()
    }

    /**
     * Set by the caller; while it is null, taps do nothing.
     */
    var onClickItem: ((Branch, Int) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchesAdapter.BranchesVH =
        BranchesVH(LayoutInflater.from(parent.context).inflate(R.layout.branch_item, parent, false))

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BranchesVH, position: Int) {
        holder.apply {
            bind(data[position])
        }
    }

    /**
     * swapData replaces this list with a copy, so the caller's list is never changed by
     * removeWithIndex.
     */
    private var data = mutableListOf<Branch>()
    fun swapData(data: List<Branch>) {
        this.data = data.toMutableList()
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        // Shifts the selection so the same branch stays highlighted. With selection 3, removing
        // index 1 gives 2, removing 3 gives -1, and removing 5 leaves 3.
        if (index < selectedItemPosition) selectedItemPosition-- else if (index == selectedItemPosition) selectedItemPosition = -1
        notifyItemRemoved(index)
        // Rebinds the rows after the removed one so that bind reads their new positions for the
        // highlight check.
        notifyItemRangeChanged(index, itemCount)
    }

    inner class BranchesVH(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bind(item: Branch) {
            val binding = BranchItemBinding.bind(itemView)
            binding.tvItem.text = item.name
            if (selectedItemPosition == adapterPosition) {
                binding.viewTop.setBackgroundResource(R.color.camo_green)
                binding.viewBottom.setBackgroundResource(R.color.camo_green)
                binding.ivRight.show()
            } else {
                binding.viewTop.setBackgroundResource(R.color.very_light_pink)
                binding.viewBottom.setBackgroundResource(R.color.very_light_pink)
                binding.ivRight.hide()
            }
            itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, so after a removal the callback
                // gets the row's current position.
                onClickItem?.invoke(item, adapterPosition)
            }
        }
    }
}
