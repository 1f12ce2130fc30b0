/*
 * Publishes a failed favourites add or remove as Error on the view model's add-remove flow, then
 * Idle.
 */
package com.dormemex.home.products

import com.dormemex.app.data.remote.NetWorkState

internal class AddToFavouritesCatch(private val viewModel: ProductsViewModel) {
    suspend fun run(e: Throwable) {
        viewModel._addRemoveFlow.emit(NetWorkState.Error(e))
        viewModel._addRemoveFlow.emit(NetWorkState.Idle)
    }
}
