/*
 * Wraps each reservation result from the use case in Success and emits it on the view model's
 * reservation flow.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.model.reservation_model.ReservationModel
import com.dormemex.app.data.remote.NetWorkState

internal class ReserveSuccessCollector (private val viewModel: ClinicViewModel) {
   suspend operator fun invoke(model: ReservationModel) {
        viewModel._reserveFlow.emit(NetWorkState.Success(model))
    }
}
