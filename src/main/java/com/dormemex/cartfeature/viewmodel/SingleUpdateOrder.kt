/*
 * Fetches one order by its integer id and reports the request on _orderUpdateFlow as Loading,
 * Success per value, StopLoading and Error states.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun OrdersViewModel.collectSingleUpdateOrder(orderId: Int) {
    ordersCase.order(orderId).onStart {
        _orderUpdateFlow.emit(NetWorkState.Loading)
    }.onCompletion {
        // After a normal completion this follows the last Success, and on failure it comes before
        // Error, because it is placed upstream of catch.
        _orderUpdateFlow.emit(NetWorkState.StopLoading)
    }.catch { e ->
        _orderUpdateFlow.emit(NetWorkState.Error(e))
    }.collectLatest { model ->
        _orderUpdateFlow.emit(NetWorkState.Success(model))
    }
}
