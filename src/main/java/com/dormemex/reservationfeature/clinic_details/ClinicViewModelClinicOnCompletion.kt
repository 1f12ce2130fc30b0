/*
 * Emits StopLoading on _clinicsFlow. It ignores collector and cause, so normal completion and
 * failure both give the same state.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.model.clinics_model.ClinicDetailsModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ClinicViewModel.onCompletionClinic(
    collector: FlowCollector<ClinicDetailsModel>,
    cause: Throwable?
) {
    _clinicsFlow.emit(NetWorkState.StopLoading)
}
