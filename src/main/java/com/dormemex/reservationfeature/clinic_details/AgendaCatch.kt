/*
 * Handles a failed agenda flow by emitting the throwable as an Error state, then Idle, so the
 * agenda state ends neutral.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.model.agenda_model.AgendaModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal class AgendaCatch(private val model: ClinicViewModel) {

    suspend operator fun invoke(collector: FlowCollector<AgendaModel>,e:Throwable) {
        model._agendaFlow.emit(NetWorkState.Error(e))
        model._agendaFlow.emit(NetWorkState.Idle)
    }
}
