/*
 * Emits Loading on the add-remove flow that the other favourites handlers also write to.
 */
package com.dormemex.home.products

import com.dormemex.app.data.remote.NetWorkState

internal class AddToFavouritesLoading(
    private val viewModel: ProductsViewModel
) {
    suspend fun run() {
        viewModel._addRemoveFlow.emit(NetWorkState.Loading)
    }
}
