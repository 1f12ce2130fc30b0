package com.dormemex.home.home.adapter

import android.view.View
import com.dormemex.app.data.model.home.Modules

/** Opens the full brands list through the adapter's callback. */
internal class HomeVHBindLambda3(
    private val adapter: HomeAdapter,
    private val holder: HomeAdapter.HomeVH,
    val item: Modules
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // The callback takes no arguments, so the clicked module and position are not passed on.
        // Nothing happens while it is null.
        adapter.onClickAllBrands?.invoke()
    }
}
