/*
 * Emits a list-load failure as Error, with no Idle reset afterwards.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun ClinicViewModel.emitClinicsError(e: Throwable) {
    _clinicsFlow.emit(NetWorkState.Error(e))
}
