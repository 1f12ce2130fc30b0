/*
 * Publishes loaded reservations on _reservationsFlow as Success, then emits Idle.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.reservation_model.ReservationsModel
import com.dormemex.app.data.remote.NetWorkState

internal suspend fun OrdersViewModel.reservationsOnSuccess(it: ReservationsModel) {
    _reservationsFlow.emit(NetWorkState.Success(it))
    // Idle follows Success at once, so the latest value emitted is Idle.
    _reservationsFlow.emit(NetWorkState.Idle)
}
