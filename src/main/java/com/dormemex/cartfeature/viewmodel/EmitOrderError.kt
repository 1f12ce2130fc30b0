/*
 * Pushes the given failure onto _orderFlow as an error state.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun OrdersViewModel.emitOrderError(throwable: Throwable) {
    _orderFlow.emit(NetWorkState.Error(throwable))
}
