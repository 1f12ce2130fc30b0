/*
 * Lists a product's option groups, one row per group with its title and a nested list of its
 * values. When a group's option type is exactly "singleSelection" it gets an OptionRadioAdapter;
 * every other type, including a null option, gets an OptionsMultiAdapter. Clicks from either
 * nested adapter pass through onCheckItem, unchanged, into this adapter's single onCheckOption
 * callback. swapData replaces the group list and removeWithIndex drops one group;
 * selectedItemPosition only triggers a rebind, since bind never reads it.
 */
package com.dormemex.home.products.adapters.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.app.data.model.product_details_model.OptionValue
import com.dormemex.app.data.model.product_details_model.Options
import com.dormemex.home.R
import com.dormemex.home.databinding.ItemProductTitlesBinding

class OptionTitlesAdapter : RecyclerView.Adapter<OptionTitlesAdapter.OptionVH>() {
    var onClickItem:((item: Options, index:Int) -> Unit)? = null
    var selectedItemPosition = -1

    fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionVH =
            OptionVH(LayoutInflater.from(parent.context).inflate(R.layout.item_product_titles, parent, false))

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: OptionVH, position: Int) {
        holder.bind(data[position])

    }

    inner class OptionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * A new adapter is built on every bind; it takes the nested selection from the values'
         * isChecked.
         */
        private lateinit var optionsAdapter: RecyclerView.Adapter<*>
        fun bind(item: Options) {
            val binding = ItemProductTitlesBinding.bind(itemView)
            binding.tvTitleOption.text=item.option?.name
            // The layout manager and nested adapter are rebuilt on every bind, so a recycled row
            // never keeps the previous group's values.
            binding.rvOptions.layoutManager= LinearLayoutManager(itemView.context)
           // This match is exact and case-sensitive: "SingleSelection" or a null type goes to the
           // multi adapter.
           if (item.option?.type=="singleSelection"){
               optionsAdapter=OptionRadioAdapter()
               binding.rvOptions.adapter=optionsAdapter
               (optionsAdapter as OptionRadioAdapter).swapData(item.values?: listOf(),item)
               (optionsAdapter as OptionRadioAdapter).onClickItem={ optionValuesItem, itemOption, i, isChecked, isMulti, options ->
                   onCheckItem(
                       optionValuesItem, itemOption,
                       i, isChecked, isMulti, options
                   )
               }
           }
            else{
               optionsAdapter=OptionsMultiAdapter()
               binding.rvOptions.adapter=optionsAdapter
               (optionsAdapter as OptionsMultiAdapter).swapData(item.values?: listOf(),item)
               (optionsAdapter as OptionsMultiAdapter).onClickItem={ optionValuesItem, itemOption, i, isChecked, isMulti, options ->
                   onCheckItem(
                       optionValuesItem, itemOption,
                       i, isChecked, isMulti, options
                   )
               }
           }


        }
        /**
         * onCheckOption is read when the click happens, so it can be set after binding; while it
         * is null, clicks are dropped.
         */
        private fun onCheckItem(optionValuesItem:OptionValue, itemOption: Options,
                                i:Int, isChecked:Boolean, isMulti:Boolean, options: List<OptionValue>){
            onCheckOption?.invoke(
                optionValuesItem, itemOption,
                i, isChecked, isMulti, options
            )
        }

    }
    var onCheckOption:((item: OptionValue,
                                optionTitle:Options,
                                index:Int,
                                isSelected:Boolean,
                                addItem:Boolean,
                                selectedOptions:List<OptionValue> ) -> Unit)? = null
    private var data: MutableList<Options> = arrayListOf()
    fun swapData(data: List<Options>) {
        // The caller's list is kept without copying, so a later removeWithIndex removes from that
        // same list.
        this.data = data as MutableList<Options>
        notifyDataSetChanged()
    }

    /**
     * The index must be a current group position; the rows after it are rebound, and each one
     * builds a fresh nested adapter.
     */
    fun removeWithIndex(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount)
    }


}
