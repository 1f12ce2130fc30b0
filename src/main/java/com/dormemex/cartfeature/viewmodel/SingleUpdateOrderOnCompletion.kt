/*
 * Emits NetWorkState.StopLoading on the view model's _orderUpdateFlow, whether cause is null or
 * not; its parameters match the form Flow.onCompletion takes.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.order_model.OrderModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal class SingleUpdateOrderOnCompletion(private val viewModel: OrdersViewModel) {
    suspend operator fun invoke(collector: FlowCollector<OrderModel>, cause: Throwable?) {
        viewModel._orderUpdateFlow.emit(NetWorkState.StopLoading)
    }

}
