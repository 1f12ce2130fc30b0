/*
 * Loads cancel reasons through the orders case and reports each stage on the view model's cancel
 * reasons flow.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class OrdersViewModelCancelReasons(private val viewModel: OrdersViewModel) {

    suspend operator fun invoke() {
        viewModel.ordersCase.cancelReasons()
            .onStart {
                viewModel._cancelReasonsFlow.emit(NetWorkState.Loading)
            }
            .onCompletion {
                // Runs once the upstream finishes or fails: after any Success and Idle pairs, or
                // before Error on failure.
                viewModel._cancelReasonsFlow.emit(NetWorkState.StopLoading)
            }
            .catch {
                viewModel._cancelReasonsFlow.emit(NetWorkState.Error(it))
                viewModel._cancelReasonsFlow.emit(NetWorkState.Idle)
            }
            .collectLatest {
                viewModel._cancelReasonsFlow.emit(NetWorkState.Success(it))
                viewModel._cancelReasonsFlow.emit(NetWorkState.Idle)
            }
    }
}
