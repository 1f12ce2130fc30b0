/*
 * Loads one page of orders through ordersCase and reports Loading, StopLoading and Success or
 * Error on _ordersFlow, with no Idle afterwards.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun OrdersViewModel.getOrders(page: Int) {
    val orderFlow = ordersCase.orders(page).onStart {
        _ordersFlow.emit(NetWorkState.Loading)
    }.onCompletion {
        _ordersFlow.emit(NetWorkState.StopLoading)
    }.catch {
        _ordersFlow.emit(NetWorkState.Error(it))
    }
    // Each page result becomes a Success; a failure ends collection after StopLoading, then Error.
    orderFlow.collectLatest {
        _ordersFlow.emit(NetWorkState.Success(it))
    }

}
