/*
 * Emits a clinic failure as Error, then Idle, on the clinics flow.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun ClinicViewModel.emitClinicError(e: Throwable) {
    _clinicsFlow.emit(NetWorkState.Error(e))
    _clinicsFlow.emit(NetWorkState.Idle)
}
