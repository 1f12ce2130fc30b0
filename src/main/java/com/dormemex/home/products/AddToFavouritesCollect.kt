/*
 * Emits whatever the favourites request returned, untyped and possibly null, as Success on the
 * add-remove flow.
 */
package com.dormemex.home.products

import com.dormemex.app.data.remote.NetWorkState

internal class AddToFavouritesCollect(
    private val viewModel: ProductsViewModel
) {
    suspend fun run(it: Any?) {
        viewModel._addRemoveFlow.emit(NetWorkState.Success(it))
    }
}
