package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState

// Handlers for the start, completion and failure of the reservation request flow.
private suspend fun ClinicViewModel.reserveStart() {
    _reserveFlow.emit(NetWorkState.Loading)
}

private suspend fun ClinicViewModel.reserveCompletion() {
    _reserveFlow.emit(NetWorkState.StopLoading)
}

/**
 * Error is always followed by Idle, unlike reserveCompletion, which emits only StopLoading.
 */
private suspend fun ClinicViewModel.reserveError(e: Throwable) {
    _reserveFlow.emit(NetWorkState.Error(e))
    _reserveFlow.emit(NetWorkState.Idle)
}
