/*
 * Runs one clinic-details request and turns its progress into Loading, Success, StopLoading and
 * Error states on the clinics flow.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.clinics.ReservationUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Loads clinic using [ReservationUseCase.clinic] and emits results to the
 * clinics flow.
 */
internal suspend fun ClinicViewModel.loadClinic(clinicId: Int) {
    // Because catch comes after onCompletion, a failure emits StopLoading first and then Error and
    // Idle, while an exception thrown inside emitClinicSuccess is not caught here.
    clinicUseCase.clinic(clinicId)
        .onStart { _clinicsFlow.emit(NetWorkState.Loading) }
        .onCompletion { _clinicsFlow.emit(NetWorkState.StopLoading) }
        .catch { e ->
            emitClinicError(e)
        }
        .collectLatest { success ->
            emitClinicSuccess(success)
        }
}
