/*
 * Shows reviews with the author name, comment, star rating and creation date, and reports taps
 * through onClickItem. swapData replaces the list and addRate appends one review; both redraw
 * every row. removeWithIndex deletes one entry. Missing nested values fall back, and a null rate
 * shows zero stars.
 */
package com.dormemex.reservationfeature.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.reviews.Review
import com.dormemex.reservationfeature.R
import com.dormemex.reservationfeature.databinding.ItemReviewBinding

class ReviewAdapter : RecyclerView.Adapter<ReviewAdapter.ReviewVH>() {

    var selectedItemPosition: Int = -1

    fun updateSelectedItem(position: Int) {
        this.selectedItemPosition = position
        notifyDataSetChanged()
    }

    private var data: MutableList<Review> = mutableListOf()

    var onClickItem: ((Review, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_review, parent, false)
        return ReviewVH(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ReviewVH, position: Int) {
        holder.bind(data[position])
    }

    fun swapData(data: List<Review>) {
        this@ReviewAdapter.data = data as MutableList<Review>
        notifyDataSetChanged()
    }

    /**
     * Appends to the end and rebinds all rows instead of announcing a single insertion.
     */
    fun addRate(item: Review){
        data.add(item)
        notifyDataSetChanged()
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }

    inner class ReviewVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Review): Unit? {
            val binding = ItemReviewBinding.bind(itemView)
            // This is null when createdBy is null, which leaves the name view empty.
            binding.tvName.text=item.createdBy?.name

            binding.tvReview.text=item.comment
            binding.rateBar.rating= item.rate ?: 0f
            // As with the name, the date text is null when createdAt is missing.
            binding.tvDate.text=item.createdAt?.text
            // Calls the click callback on a tap with the row's item and position.
            itemView.setOnClickListener { onClickItem?.invoke(item,bindingAdapterPosition) }
            // bind always ends with Unit, so its nullable return type never yields null.
            return Unit
        }
    }
}
