/*
 * Matches an onCompletion action and emits StopLoading to the agenda state, whether the throwable
 * is null or set.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector
import com.dormemex.app.data.model.agenda_model.AgendaModel

internal class AgendaOnCompletion(private val model: ClinicViewModel) {

    suspend operator fun invoke(collector: FlowCollector<AgendaModel>,e:Throwable?) {
        model._agendaFlow.emit(NetWorkState.StopLoading)
    }
}
