/*
 * Shows FAQS entries in a RecyclerView, where each row has a question and an answer that can be
 * shown or hidden. The fragment replaces the whole list through swapData, and removeWithIndex
 * drops one row and animates its removal. Whether an answer is open is kept in each item's isShow
 * flag, so a row keeps that state when it is rebound or recycled.
 */
package com.dormemex.home.menu.faqs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.faqs.FAQS
import com.dormemex.home.R
import com.dormemex.home.databinding.ItemQuestionBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class FaqsAdapter : RecyclerView.Adapter<FaqsAdapter.FaqsVH>() {
    private var data = mutableListOf<FAQS>()
    var onClickItem: ((FAQS, Int) -> Unit)? = null
    /**
     * Set by updateSelectedItem, which also redraws every row through notifyDataSetChanged.
     */
    var selectedItemPosition: Int = -1
    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqsVH {
        val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_question, parent, false)
        return FaqsVH(inflate)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FaqsVH, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Takes the given list itself as backing storage, since a cast makes no copy, so later
     * removeWithIndex calls change that same list.
     */
    fun swapData(data: List<FAQS>) {
        this.data = data as MutableList<FAQS>
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds the rows from index onward, because each of them moved up by one position.
        notifyItemRangeChanged(index, itemCount)
    }

    class FaqsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: FAQS) = with(ItemQuestionBinding.bind(itemView)) {
            tvQuestion.text = item.question
            tvAnswer.text = item.answer
            tvAnswer.visibility = if (item.isShow) View.VISIBLE else View.GONE
            // A new listener is set on every bind, replacing the one left from the item this
            // holder showed before.
            tvShow.onClick {
                item.isShow = !item.isShow
                tvAnswer.visibility = if (item.isShow) View.VISIBLE else View.GONE
            }
        }

    }
}
