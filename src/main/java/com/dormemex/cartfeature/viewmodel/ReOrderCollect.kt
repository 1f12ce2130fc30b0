/*
 * Runs the re-order request for one order and mirrors its progress into the view model's re-order
 * flow as loading, result, error and stop-loading states.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ReOrderCollect(
    private val viewModel: OrdersViewModel,
    private val orderId: String

    ) {

    suspend fun run(){
        // onCompletion sits above catch, so on failure StopLoading is emitted before Error; on
        // success the order is Loading, each Success, then StopLoading.
        viewModel.ordersCase.reOrder(orderId)
            .onStart { viewModel._reOrderFlow.emit(NetWorkState.Loading) }
            .onCompletion { viewModel._reOrderFlow.emit(NetWorkState.StopLoading) }
            .catch { viewModel._reOrderFlow.emit(NetWorkState.Error(it)) }
            .collectLatest { viewModel._reOrderFlow.emit(NetWorkState.Success(it)) }
    }

}
