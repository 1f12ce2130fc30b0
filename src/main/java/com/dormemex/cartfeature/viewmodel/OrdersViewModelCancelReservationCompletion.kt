/*
 * Emits StopLoading on the view model's cancel reservation flow, ignoring the collector and error,
 * so success and failure end the same way.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal class OrdersViewModelCancelReservationCompletion(private val viewModel: OrdersViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable?) {
        viewModel._cancelReservationFlow.emit(NetWorkState.StopLoading)
    }
}
