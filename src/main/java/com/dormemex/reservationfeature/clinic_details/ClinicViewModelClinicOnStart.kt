/*
 * Emits Loading on _clinicsFlow. The signature matches an onStart action, and collector is never
 * read.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.model.clinics_model.ClinicDetailsModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ClinicViewModel.onStartClinic(collector: FlowCollector<ClinicDetailsModel>) {
    _clinicsFlow.emit(NetWorkState.Loading)
}
