/*
 * Reports an agenda failure as Error, then returns the agenda flow to Idle.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState

suspend fun ClinicViewModel.agendaFailed(e: Throwable) {
    _agendaFlow.emit(NetWorkState.Error(e))
    _agendaFlow.emit(NetWorkState.Idle)
}
