/*
 * Emits Loading to the view model's reserve flow as a reservation flow starts.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState

internal class ReserveOnStart(private val model: ClinicViewModel) {
    suspend operator fun invoke() {
        model._reserveFlow.emit(NetWorkState.Loading)
    }
}
