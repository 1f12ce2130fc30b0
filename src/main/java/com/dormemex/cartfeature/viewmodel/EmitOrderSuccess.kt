/*
 * Publishes an order to _orderFlow as success; unlike emitBill, no Idle reset follows.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.order_model.OrderModel
import com.dormemex.app.data.remote.NetWorkState

internal suspend fun OrdersViewModel.emitOrderSuccess(orderModel: OrderModel) {
    _orderFlow.emit(NetWorkState.Success(orderModel))
}
