/*
 * Reports a failed reservations request as Error, then resets _reservationsFlow to Idle.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun OrdersViewModel.reservationsOnError(e: Throwable) {
    _reservationsFlow.emit(NetWorkState.Error(e))
    _reservationsFlow.emit(NetWorkState.Idle)
}
