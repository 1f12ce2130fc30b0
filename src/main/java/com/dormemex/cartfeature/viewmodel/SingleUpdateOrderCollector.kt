/*
 * Wraps each received OrderModel in NetWorkState.Success and emits it on the view model's
 * _orderUpdateFlow, the success step for an order update.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.order_model.OrderModel
import com.dormemex.app.data.remote.NetWorkState

internal class SingleUpdateOrderCollector(private val viewModel: OrdersViewModel) {
    suspend operator fun invoke(it: OrderModel) {
        viewModel._orderUpdateFlow.emit(
            NetWorkState.Success(
                it
            )
        )
    }

}
