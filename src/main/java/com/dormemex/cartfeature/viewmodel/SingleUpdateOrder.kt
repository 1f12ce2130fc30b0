package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun OrdersViewModel.collectSingleUpdateOrder(orderId: Int) {
    ordersCase.order(orderId).onStart {
        _orderFlow.emit(NetWorkState.Loading)
    }.onCompletion {
        _orderFlow.emit(NetWorkState.StopLoading)
    }.catch { e ->
        _orderFlow.emit(NetWorkState.Error(e))
    }.collectLatest { model ->
        _orderFlow.emit(NetWorkState.Success(model))
    }
}
