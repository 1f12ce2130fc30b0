/*
 * Emits Loading on the view model's services flow when a services request starts.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState

internal class ServicesLoadingStart(private val viewModel: ClinicViewModel) {
    suspend operator fun invoke() {
        viewModel._servicesFlow.emit(NetWorkState.Loading)
    }
}
