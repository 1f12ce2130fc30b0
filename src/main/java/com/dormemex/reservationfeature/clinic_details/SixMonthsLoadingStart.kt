/*
 * Emits Loading on the view model's months flow when the six months request starts.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState

internal class SixMonthsLoadingStart(private val viewModel: ClinicViewModel) {
    suspend operator fun invoke() {
        viewModel._monthsFlow.emit(NetWorkState.Loading)
    }
}
