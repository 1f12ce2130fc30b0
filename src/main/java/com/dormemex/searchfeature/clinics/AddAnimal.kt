/*
 * Runs the add-animal request and reports its progress into the given state flow, so observers of
 * that flow see loading, result and failure states.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.clinics.ReservationUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun addAnimal(
    useCase: ReservationUseCase,
    animalFlow: MutableStateFlow<NetWorkState>,
    name: String?,
    type: String?,
    passport: String?,
    vaccine: List<String>?
) {
    useCase.addAnimal(name, type, passport, vaccine).onStart {
        animalFlow.emit(NetWorkState.Loading)
    }.onCompletion {
        // Because onCompletion sits before catch, StopLoading is emitted on failure too, giving
        // Loading, StopLoading, Error, Idle; on success it follows Success.
        animalFlow.emit(NetWorkState.StopLoading)
    }.catch { e ->
        animalFlow.emit(NetWorkState.Error(e))
        animalFlow.emit(NetWorkState.Idle)

    }.collectLatest { data ->
        animalFlow.emit(NetWorkState.Success(data))
    }
}
