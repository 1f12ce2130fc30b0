/*
 * Cancels a reservation through ordersCase and reports progress on _cancelReservationFlow as
 * Loading, StopLoading, then Success or Error, each followed by Idle.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun OrdersViewModel.cancelReservation(id: Int, reason: String) {
    val cancelResFlow = ordersCase.cancelReservation(id, reason).onStart {
        _cancelReservationFlow.emit(NetWorkState.Loading)
    }.onCompletion {
        _cancelReservationFlow.emit(NetWorkState.StopLoading)
    }.catch {
        // onCompletion sits upstream of catch, so a failure emits StopLoading before Error and
        // Idle.
        _cancelReservationFlow.emit(NetWorkState.Error(it))
        _cancelReservationFlow.emit(NetWorkState.Idle)
    }
    cancelResFlow.collectLatest {
        _cancelReservationFlow.emit(NetWorkState.Success(it))
        _cancelReservationFlow.emit(NetWorkState.Idle)
    }
}
