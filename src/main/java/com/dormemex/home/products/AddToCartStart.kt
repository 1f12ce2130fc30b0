/*
 * Emits Loading on the view model's cart flow each time run is called.
 */
package com.dormemex.home.products

import com.dormemex.app.data.remote.NetWorkState

internal class AddToCartStart(private val viewModel: ProductsViewModel) {
    suspend fun run() {
        viewModel._cartFlow.emit(NetWorkState.Loading)
    }
}
