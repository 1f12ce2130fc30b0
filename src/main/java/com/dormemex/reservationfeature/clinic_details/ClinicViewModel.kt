package com.dormemex.reservationfeature.clinic_details

import androidx.lifecycle.ViewModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Idle is emitted before Loading on every run, and Idle is emitted again after success or error.
 */
class ClinicViewModel() : ViewModel() {

    suspend fun sixMonthsDates(clinicId:String?,servicesIds:List<String?>?) {
        val state=clinicUseCase.sixMonthsDates(clinicId)
        .onStart {
            _monthsFlow.emit(NetWorkState.Idle)
            _monthsFlow.emit(NetWorkState.Loading)
        }
            .onCompletion {
                _monthsFlow.emit(NetWorkState.Idle)
            }
            .catch {
                _monthsFlow.emit(NetWorkState.Error(it))
                _monthsFlow.emit(NetWorkState.Idle)
            }
        // A new month list cancels the previous block, including any agenda load still running.
        state.collectLatest {
            _monthsFlow.emit(NetWorkState.Success(it))
            // load the agenda of the first available day
            it.firstOrNull{ x-> x.available == true }?.let {
                // Throws if clinicId or the chosen day's date is null.
                agenda(clinicId!!,it.date!!,servicesIds)
            }
        }
    }

}
