/*
 * Shows branches in a RecyclerView with contact name, email, phone and address, and turns taps on
 * the email or phone text into intents through IntentUtils. swapData replaces the whole list,
 * keeping its own mutable copy, and removeWithIndex drops one row at a time from that copy.
 * selectedItemPosition and onClickItem are public state that callers can set.
 */
package com.dormemex.home.menu.contact_us

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.branches_model.Branch
import com.dormemex.home.R
import com.dormemex.home.databinding.ItemBranchBinding
import com.dormemex.utils.IntentUtils
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show

class ContactAdpter : RecyclerView.Adapter<ContactAdpter.ContactVH>() {
    var onClickItem: ((Branch, Int) -> Unit)? = null
    private var data: MutableList<Branch> = mutableListOf()
    /**
     * -1 means no row is selected; updateSelectedItem stores a new position and rebinds every row.
     */
    var selectedItemPosition = -1
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactVH =
        ContactVH(LayoutInflater.from(parent.context).inflate(R.layout.item_branch, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ContactVH, position: Int) {
        holder.bind(data[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapData(data: List<Branch>) {
        // Copying into a new mutable list lets removeWithIndex delete rows without changing the
        // list the caller passed in.
        this.data = data.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * The index must lie in 0 until itemCount or removeAt throws; rows after it move up by one and
     * are rebound.
     */
    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }

    class ContactVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Branch) {
            ItemBranchBinding.bind(itemView).apply {
                tvBranchName.text = item.contactData?.name
                tvEmailComp.text = item.contactData?.email
                tvPhoneComp.text = item.contactData?.phoneNumber
                //Address
                if (item.address.isNullOrBlank() && item.location?.address == null){
                    addressLayout.hide()
                }else {
                    addressLayout.show()
                    tvAddressComp.text = item.address ?: item.location?.address
                }

                // A branch with no email or phone number still gets a listener, which passes an
                // empty string to IntentUtils.
                tvEmailComp.setOnClickListener {
                    IntentUtils.openEmailIntent(
                        email = item.contactData?.email ?: "",
                        context = itemView.context
                    )
                }
                tvPhoneComp.setOnClickListener {
                    IntentUtils.callNumberIntent(
                        context = itemView.context,
                        item.contactData?.phoneNumber ?: ""
                    )
                }
            }
        }
    }
}
