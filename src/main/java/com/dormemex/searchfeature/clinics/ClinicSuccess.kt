/*
 * Emits loaded clinic details as Success on the same clinics flow that list results use.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.model.clinics_model.ClinicDetailsModel
import com.dormemex.app.data.remote.NetWorkState

internal suspend fun ClinicViewModel.emitClinicSuccess(success: ClinicDetailsModel) {
    _clinicsFlow.emit(NetWorkState.Success(success))
}
