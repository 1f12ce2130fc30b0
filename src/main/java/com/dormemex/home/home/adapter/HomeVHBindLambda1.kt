package com.dormemex.home.home.adapter

import com.dormemex.app.data.model.home.Banner
import com.dormemex.app.data.model.home.Modules

/** Forwards a slider banner click to the adapter's slider callback with the holder's position. */
internal class HomeVHBindLambda1(
    private val adapter: HomeAdapter,
    private val holder: HomeAdapter.HomeVH,
    val item: Modules
) :
    Function1<Banner, Unit> {
    override fun invoke(selectedSlider: Banner) {
        // The position is read when the click happens, so it reflects any moves since binding.
        // Nothing happens while the callback is null.
        adapter.onClickItemSlider?.invoke(selectedSlider, holder.adapterPosition)
    }
}
