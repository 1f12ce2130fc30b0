/*
 * Runs the agenda request for one clinic, date and service-id list and mirrors its progress into
 * the view model's agenda flow: Loading before the request, Success for each result, then
 * StopLoading.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION")
private class ClinicViewModelAgendaFetch(private val viewModel: ClinicViewModel, private val clinicId:String, private val date:String, private val services:List<Int>)  {
    suspend fun invokeSuspend(){
        viewModel.clinicUseCase.agenda(clinicId, date , services)
                .onStart { viewModel._agendaFlow.emit(NetWorkState.Loading) }
                .onCompletion { viewModel._agendaFlow.emit(NetWorkState.StopLoading) }
                .catch { ex ->
                    viewModel._agendaFlow.emit(NetWorkState.Error(ex))
                    // onCompletion has already emitted StopLoading by the time catch runs, so a
                    // failure ends as StopLoading, Error, Idle.
                    viewModel._agendaFlow.emit(NetWorkState.Idle)
                }.collectLatest {
                    viewModel._agendaFlow.emit(NetWorkState.Success(it))
        }
    }
}
