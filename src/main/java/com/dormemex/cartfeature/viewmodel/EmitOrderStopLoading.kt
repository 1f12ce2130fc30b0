/*
 * Signals on _orderFlow that the order request has finished.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun OrdersViewModel.emitOrderStopLoading() {
    _orderFlow.emit(NetWorkState.StopLoading)
}
