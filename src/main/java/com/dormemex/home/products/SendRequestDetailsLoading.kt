/*
 * Starts a single-product details request by emitting Loading on the view model's
 * _singleProductFlow.
 */
package com.dormemex.home.products

import com.dormemex.app.data.remote.NetWorkState

private class SendRequestDetailsLoading(
    private val action: SendRequestDetailsAction
) {
    suspend operator fun invoke() {
        action.viewModel._singleProductFlow.emit(
            NetWorkState.Loading
        )

    }
}
