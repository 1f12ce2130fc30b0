/*
 * Removes a clinic from favourites and mirrors the request's progress as network states on the
 * view model's remove flow.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class RemoveFavouriteClinicCollector(
    private val model: ClinicViewModel,
    private val clinicId: Int,
) {
    suspend operator fun invoke() {
        // The first parameter is left at its default value
        model.productsUseCase.removeFavourite(clinicId = clinicId)
            .onStart {
                model._removeFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                // Completion emits Idle here as well; catch runs after onCompletion, so a failure
                // yields StopLoading, Idle, Error, then Idle again.
                model._removeFlow.emit(NetWorkState.StopLoading)
                model._removeFlow.emit(NetWorkState.Idle)
            }.catch {
                model._removeFlow.emit(NetWorkState.Error(it))
                model._removeFlow.emit(NetWorkState.Idle)
            }.collectLatest {
                model._removeFlow.emit(NetWorkState.Success(it))
            }
    }
}
