/*
 * Runs the animal list request and mirrors its progress into the view model's animal flow: Loading
 * first, Success per value, StopLoading when it ends.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION")
private class ClinicViewModelAnimalsFetch(private val viewModel: ClinicViewModel) {
    suspend fun invokeSuspend(){
                viewModel.clinicUseCase.animals()
                    .onStart { viewModel._animalFlow.emit(NetWorkState.Loading) }
                    .onCompletion { viewModel._animalFlow.emit(NetWorkState.StopLoading) }
                    .catch { ex ->
                        viewModel._animalFlow.emit(NetWorkState.Error(ex))
                        viewModel._animalFlow.emit(NetWorkState.Idle)
                    }.collectLatest {
                        // collectLatest cancels a pending emit when a newer value arrives, so only
                        // the newest result is sure to reach the flow.
                        viewModel._animalFlow.emit(NetWorkState.Success(it))
                    }
    }
}
