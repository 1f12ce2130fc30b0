/*
 * Ends a favourites request by emitting StopLoading then Idle on the add-remove flow; the
 * completion cause is ignored.
 */
package com.dormemex.home.products

import com.dormemex.app.data.remote.NetWorkState

internal class AddToFavouritesOnCompletion(
    private val viewModel: ProductsViewModel
) {
    suspend fun run(cause: Throwable?) {
        viewModel._addRemoveFlow.emit(NetWorkState.StopLoading)
        viewModel._addRemoveFlow.emit(NetWorkState.Idle)
    }
}
