/*
 * Runs the remove-favourite request for one clinic and reports its progress on _removeFlow:
 * Loading first, Success for each result, then StopLoading and Idle.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

private suspend fun ClinicViewModel.removeFavouriteClinic(clinicId: Int) {
    productsUseCase.removeFavourite(clinicId = clinicId)
        .onStart { _removeFlow.emit(NetWorkState.Loading) }
        .onCompletion {
            // Because onCompletion sits before catch, this also runs on failure, so StopLoading
            // and Idle come before Error and its trailing Idle.
            _removeFlow.emit(NetWorkState.StopLoading)
            _removeFlow.emit(NetWorkState.Idle)
        }
        .catch { e ->
            _removeFlow.emit(NetWorkState.Error(e))
            _removeFlow.emit(NetWorkState.Idle)
        }
        .collectLatest { _removeFlow.emit(NetWorkState.Success(it)) }
}
