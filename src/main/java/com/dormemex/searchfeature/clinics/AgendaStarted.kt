/*
 * Signals that an agenda request has begun by emitting Loading.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState

suspend fun ClinicViewModel.agendaStarted() {
    _agendaFlow.emit(NetWorkState.Loading)
}
