/*
 * Signals on _orderFlow that an order request has started.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun OrdersViewModel.emitOrderLoading() {
    _orderFlow.emit(NetWorkState.Loading)
}
