/*
 * Reports a failed order update as NetWorkState.Error on the view model's _orderUpdateFlow; its
 * parameters match the FlowCollector<OrderModel>.(Throwable) form that Flow.catch takes, and it
 * ignores the collector.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.order_model.OrderModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal class SingleUpdateOrderCatch(private val viewModel: OrdersViewModel) {
    suspend operator fun invoke(collector: FlowCollector<OrderModel>, it: Throwable) {
        viewModel._orderUpdateFlow.emit(NetWorkState.Error(it))
    }

}
