/*
 * Emits NetWorkState.Loading on the view model's _orderUpdateFlow, the start step for an order
 * update.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal class SingleUpdateOrderOnStart(private val viewModel: OrdersViewModel) {
    suspend operator fun invoke() {
        viewModel._orderUpdateFlow.emit(NetWorkState.Loading)
    }

}
