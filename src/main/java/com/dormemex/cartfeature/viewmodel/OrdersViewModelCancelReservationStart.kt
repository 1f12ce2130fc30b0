/*
 * Emits Loading on the view model's cancel reservation flow; the given collector is not used.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal class OrdersViewModelCancelReservationStart(private val viewModel: OrdersViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        viewModel._cancelReservationFlow.emit(NetWorkState.Loading)
    }
}
