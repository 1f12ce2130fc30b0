/*
 * Publishes a failed add-to-cart as Error on the view model's cart flow, then sets it back to
 * Idle.
 */
package com.dormemex.home.products

import com.dormemex.app.data.remote.NetWorkState

internal class AddToCartCatch(private val viewModel: ProductsViewModel) {
    suspend fun run(e: Throwable) {
        viewModel._cartFlow.emit(NetWorkState.Error(e))
        viewModel._cartFlow.emit(NetWorkState.Idle)
    }
}
