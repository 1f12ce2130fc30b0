/*
 * Emits Loading into the view model's agenda state as an agenda load starts.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState

internal class AgendaOnStart(private val model: ClinicViewModel) {

    suspend operator fun invoke() {
        model._agendaFlow.emit(NetWorkState.Loading)
    }
}
