/*
 * Emits StopLoading on the view model's months flow and ignores the completion cause, so every end
 * looks the same.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState

internal class SixMonthsStopLoading(private val viewModel: ClinicViewModel) {
    suspend operator fun invoke(cause: Throwable?) {
        viewModel._monthsFlow.emit(NetWorkState.StopLoading)
    }
}
