/*
 * Signals that a reservations request has ended by emitting StopLoading.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun OrdersViewModel.reservationsOnCompletion() {
    _reservationsFlow.emit(NetWorkState.StopLoading)
}
