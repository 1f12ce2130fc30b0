/*
 * Loads one clinic by id and publishes each request phase on _clinicsFlow: Loading before
 * collection, Success per emitted model, StopLoading at the end, and Error then Idle on failure.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun ClinicViewModel.clinic(clinicId: Int) {
    clinicUseCase.clinic(clinicId)
        .onStart {
            _clinicsFlow.emit(NetWorkState.Loading)
        }.onCompletion {
            // Sits upstream of catch, so it also runs on failure, which makes StopLoading arrive
            // before Error.
            _clinicsFlow.emit(NetWorkState.StopLoading)
        }.catch { e ->
            _clinicsFlow.emit(NetWorkState.Error(e))
            _clinicsFlow.emit(NetWorkState.Idle)
        }.collectLatest { models ->
            _clinicsFlow.emit(NetWorkState.Success(models))
        }
}
