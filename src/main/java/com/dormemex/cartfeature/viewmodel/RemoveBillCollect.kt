/*
 * Runs the remove-bill request for one vendor and reports its progress on the view model's
 * remove-bill flow, putting that flow back to Idle after each result.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class RemoveBillCollect (
    private val viewModel: OrdersViewModel,
    private val vendorId: Int

    ) {

    suspend fun run() {

        viewModel.ordersCase.removeBill(vendorId)
            .onStart { viewModel._removeBillFlow.emit(NetWorkState.Loading) }
            .onCompletion { viewModel._removeBillFlow.emit(NetWorkState.StopLoading) }
            .catch {
                // Because onCompletion is upstream of catch, a failure yields Loading,
                // StopLoading, Error, then Idle.
                viewModel._removeBillFlow.emit(NetWorkState.Error(it))
                viewModel._removeBillFlow.emit(NetWorkState.Idle)
            }
            .collectLatest {
                // Idle follows each Success at once; StopLoading comes last, after the source
                // completes.
                viewModel._removeBillFlow.emit(NetWorkState.Success(it))
                viewModel._removeBillFlow.emit(NetWorkState.Idle)
            }
    }
}
