package com.dormemex.home.home.adapter

import android.view.View
import com.dormemex.app.data.model.home.Modules

/** Opens the full product list of the bound module through the adapter's callback. */
internal class HomeVHBindLambda4(
    private val adapter: HomeAdapter,
    private val holder: HomeAdapter.HomeVH,
    val item: Modules
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Passes the bound module and the position read at click time. Nothing happens while the
        // callback is null.
        adapter.onClickAllProducts?.invoke(item, holder.adapterPosition)
    }
}
