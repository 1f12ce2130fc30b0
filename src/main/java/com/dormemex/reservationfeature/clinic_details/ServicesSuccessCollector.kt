/*
 * Wraps a loaded ServicesModel in Success and emits it on the view model's services flow.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.model.clinics_model.ServicesModel
import com.dormemex.app.data.remote.NetWorkState

internal class ServicesSuccessCollector (private val viewModel: ClinicViewModel) {
   suspend operator fun invoke(model: ServicesModel) {
        viewModel._servicesFlow.emit(NetWorkState.Success(model))
    }
}
