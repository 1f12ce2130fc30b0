/*
 * Fetches reservation details by id and mirrors the request on _reservationFlow: Loading first,
 * then Success or Error each followed by Idle, and StopLoading once the upstream ends.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun OrdersViewModel.loadReservationDetails(id: Int) {
    ordersCase.reservationDetails(id)
        .onStart {
            _reservationFlow.emit(NetWorkState.Loading)
        }
        .onCompletion {
            // Sits above catch, so on an upstream failure StopLoading is emitted before Error and
            // Idle.
            _reservationFlow.emit(NetWorkState.StopLoading)
        }
        .catch{e->
            _reservationFlow.emit(NetWorkState.Error(e))
            _reservationFlow.emit(NetWorkState.Idle)
        }
        .collectLatest {
            _reservationFlow.emit(NetWorkState.Success(it))
            _reservationFlow.emit(NetWorkState.Idle)
        }
}
