/*
 * Runs when the add-to-cart flow ends by success, error or cancellation, and emits StopLoading
 * then Idle; the cause is not read.
 */
package com.dormemex.home.products

import com.dormemex.app.data.remote.NetWorkState

internal class AddToCartOnCompletion(
    private val viewModel: ProductsViewModel
) {
    suspend fun run(cause: Throwable?) {
        viewModel._cartFlow.emit(NetWorkState.StopLoading)
        viewModel._cartFlow.emit(NetWorkState.Idle)
    }
}
