/*
 * Emits StopLoading on the services flow when a request ends. It ignores cause, so failed and
 * normal ends look the same.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState

internal class ServicesStopLoading(private val viewModel: ClinicViewModel) {
   suspend operator fun invoke(cause: Throwable?) {
        viewModel._servicesFlow.emit(NetWorkState.StopLoading)
    }
}
