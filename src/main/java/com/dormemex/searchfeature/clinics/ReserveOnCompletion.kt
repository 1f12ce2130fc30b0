/*
 * Emits StopLoading to the view model's reserve flow when a reservation flow ends.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.model.reservation_model.ReservationModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal class ReserveOnCompletion(private val model: ClinicViewModel) {
    /**
     * Collector and cause are ignored, so the result is the same after success or failure.
     */
    suspend operator fun invoke(it: FlowCollector<ReservationModel>, cause: Throwable?) {
        model._reserveFlow.emit(NetWorkState.StopLoading)
    }
}
