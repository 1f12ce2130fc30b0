/*
 * Loads the agenda for a clinic, date and service ids and reports each stage on _agendaFlow as a
 * NetWorkState. On success the order is Loading, one Success per emitted agenda, then StopLoading.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun ClinicViewModel.loadAgenda(clinicId: String, date: String, services: List<*>) {
    // The cast to List<Int> is unchecked, so its elements are not checked here.
    clinicUseCase.agenda(clinicId, date, services as List<Int>)
        .onStart {
            _agendaFlow.emit(NetWorkState.Loading)
        }
        .onCompletion {
            // onCompletion sits above catch, so on failure StopLoading is emitted first, then
            // Error, then Idle.
            _agendaFlow.emit(NetWorkState.StopLoading)
        }
        .catch { ex ->
            _agendaFlow.emit(NetWorkState.Error(ex))
            _agendaFlow.emit(NetWorkState.Idle)
        }.collectLatest { categories ->
            _agendaFlow.emit(NetWorkState.Success(categories))
        }
}
