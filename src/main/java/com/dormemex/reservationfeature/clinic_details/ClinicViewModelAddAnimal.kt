/*
 * Runs the add-animal use case and reports its progress on _animalFlow as NetWorkState values:
 * Loading first, then StopLoading when the flow ends, then Success for each result, or Error
 * followed by Idle on failure.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun ClinicViewModel.addAnimalFlow( name: String, 
        type: String, 
        passport: String,         vaccine: List<String>
    ) =     clinicUseCase.addAnimal(name, type, passport, vaccine)
            .onStart {
                addAnimalOnStart()
            }
            .onCompletion{
                // This sits before catch, so on failure StopLoading is emitted before Error.
                addAnimalOnCompletion(it)
            }
            .catch {
                _animalFlow.emit(NetWorkState.Error(it))
                // Resets the state once the error has been published.
                _animalFlow.emit(NetWorkState.Idle)
            }
            .collectLatest {
                _animalFlow.emit(NetWorkState.Success(it))
            }

internal suspend fun ClinicViewModel.addAnimalOnStart() = _animalFlow.emit(NetWorkState.Loading)

internal suspend fun ClinicViewModel.addAnimalOnCompletion(cause: Throwable?) =
    _animalFlow.emit(NetWorkState.StopLoading)
