/*
 * Applies a coupon code to the order with the given id and reports the request's progress as
 * network states in the given state flow.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.clinics.ReservationUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun addCoupon(
    code: String,
    orderId: Int,
    reservationUseCase: ReservationUseCase,
    reserveFlow: MutableStateFlow<NetWorkState>,
) {
    reservationUseCase.coupon(code, orderId)
        .onStart {reserveFlow.emit(NetWorkState.Loading) }
        .onCompletion {reserveFlow.emit(NetWorkState.StopLoading) }
        .catch { e ->
            reserveFlow.emit(NetWorkState.Error(e))
            // Idle replaces Error right away, so the value the state flow holds after a failure is
            // Idle, and a collector reading it later sees only Idle.
            reserveFlow.emit(NetWorkState.Idle) }
        .collectLatest { data ->
            reserveFlow.emit(NetWorkState.Success(data)) }
}
