/*
 * Loads one order by id from ordersCase and reports its progress on the view model's _orderFlow as
 * NetWorkState values.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun OrdersViewModel.loadSingleOrder(
    orderId: Int,
) {
    ordersCase.order(orderId)
        .onStart { _orderFlow.emit(NetWorkState.Loading) }
        .onCompletion { _orderFlow.emit(NetWorkState.StopLoading) }
        .catch { it-> _orderFlow.emit(NetWorkState.Error(it)) }
        .collectLatest { _orderFlow.emit(NetWorkState.Success(it)) }
}
