/*
 * Loads the animal list and reports its stages on _animalFlow as NetWorkState values. The order is
 * Loading, then Success, then StopLoading.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun ClinicViewModel.loadAnimals() {
    clinicUseCase.animals()
        .onStart {
            _animalFlow.emit(NetWorkState.Loading)
        }
        .onCompletion {
            _animalFlow.emit(NetWorkState.StopLoading)
        }
        .catch { ex ->
            _animalFlow.emit(NetWorkState.Error(ex))
            // catch is below onCompletion, so a failure gives StopLoading first, then Error, and
            // Idle last.
            _animalFlow.emit(NetWorkState.Idle)
        }.collectLatest { categories ->
            _animalFlow.emit(NetWorkState.Success(categories))
        }
}
