/*
 * Fetches a clinic's six months of dates and publishes loading, result and error states to
 * _monthsFlow. On success it also requests the agenda for the first date marked available, passing
 * the given service ids.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun ClinicViewModel.loadSixMonthsDates(
    clinicId: String?,
    servicesIds: List<Int>

) {

    clinicUseCase.sixMonthsDates(clinicId)
        .onStart {
            _monthsFlow.emit(NetWorkState.Loading)
        }
        .onCompletion {
            _monthsFlow.emit(NetWorkState.StopLoading)
        }
        .catch {
            _monthsFlow.emit(NetWorkState.Error(it))
            _monthsFlow.emit(NetWorkState.Idle)
        }
        .collectLatest {
            _monthsFlow.emit(NetWorkState.Success(it))
            // Load the agenda of the first available date
            val firstAvailableDate = it.firstOrNull { it.available == true }?.date
            if (firstAvailableDate != null) agenda(
                clinicId = clinicId!!,
                date = firstAvailableDate,
                services = servicesIds


            )

        }
}
