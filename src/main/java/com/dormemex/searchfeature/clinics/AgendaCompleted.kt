/*
 * Marks agenda loading as finished by emitting StopLoading on the agenda flow.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState

suspend fun ClinicViewModel.agendaCompleted(){
    _agendaFlow.emit(NetWorkState.StopLoading)
}
