/*
 * Shows a list of editable text rows and writes each edit straight back into the public data list.
 * swapData replaces the list and redraws every row. insertItem and removeWithIndex announce
 * single-row changes, and removeWithIndex also deletes the entry. Each view holder keeps the one
 * TextWatcher it attached and removes it on the next bind before setting the row's text.
 */
package com.dormemex.reservationfeature.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.reservationfeature.R
import com.dormemex.reservationfeature.databinding.ItemRecoverBinding

class AnimalAdapter : RecyclerView.Adapter<AnimalAdapter.AnimalVH>() {

    var selectedItemPosition: Int = -1

    fun updateSelectedItem(position: Int) {
        this.selectedItemPosition = position
        notifyDataSetChanged()
    }

    /**
     * Public and changed in place by the row watchers, so a caller reading it sees the latest text
     * of each edited row.
     */
    var data: MutableList<String> = mutableListOf()

    var onClickItem: ((String, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimalVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recover, parent, false)
        return AnimalVH(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: AnimalAdapter.AnimalVH, position: Int) {
        holder.bind(data[position])
    }

    fun swapData(data: List<String>) {
        this@AnimalAdapter.data = data as MutableList<String>
        notifyDataSetChanged()
    }

    // The caller has already added the row to data; announcing it twice made RecyclerView
    // throw "Inconsistency detected".
    fun insertItem(index: Int, item: String) {
        notifyItemInserted(index)
    }

    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds the rows from index onward, because each of them has moved down one position.
        notifyItemRangeChanged(index, itemCount)
    }

    inner class AnimalVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Held so the next bind of this reused view can detach it; without this, the same EditText
         * would gather one more watcher on every bind.
         */
        private var attachedWatcher: TextWatcher? = null

        /**
         * Returns the watcher so the caller can remove it; bind removes the one attached on an
         * earlier bind of this view.
         */
        fun bind(item: String): TextWatcher {
            val binding = ItemRecoverBinding.bind(itemView)
            // Detached before setText, so filling in the new text fires no earlier watcher and
            // writes nothing back into data.
            attachedWatcher?.let { binding.etRecover.removeTextChangedListener(it) }
            binding.etRecover.setText(item)
            // Keeps the backing list in sync with the edited text
            val watcher = object : TextWatcher{
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Replaces the whole entry at the row's current position with the full field
                    // text, not just the changed span.
                    data[bindingAdapterPosition] = binding.etRecover.text.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            }
            binding.etRecover.addTextChangedListener(watcher)
            attachedWatcher = watcher
            return watcher

        }
    }
}
