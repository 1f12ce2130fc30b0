/*
 * Emits a loaded clinics page as Success on the clinics flow, as single-clinic results are.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.model.clinics_model.ClinicsModel
import com.dormemex.app.data.remote.NetWorkState

internal suspend fun ClinicViewModel.emitClinicsSuccess(success: ClinicsModel) {
    _clinicsFlow.emit(NetWorkState.Success(success))
}
