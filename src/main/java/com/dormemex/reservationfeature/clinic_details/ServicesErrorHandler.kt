/*
 * Reports a failed services request by emitting Error and then Idle on the view model's services
 * flow.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState

internal class ServicesErrorHandler(private val viewModel: ClinicViewModel) {
    suspend operator fun invoke(e: Throwable) {
        viewModel._servicesFlow.emit(NetWorkState.Error(e))
        viewModel._servicesFlow.emit(NetWorkState.Idle)
    }
}
