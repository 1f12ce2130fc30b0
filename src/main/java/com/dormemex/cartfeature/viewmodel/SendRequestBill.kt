/*
 * Starts a bill request and mirrors its lifecycle into _billFlow: Loading, then the bill via
 * emitBill, StopLoading on completion, and Error after StopLoading when the request fails.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

fun OrdersViewModel.sendRequestBill(
    address: Int?
) {
    launch {
        ordersCase
            .bill(address)
            .onStart {
                _billFlow.emit(NetWorkState.Loading)
            }
            .onCompletion {
                // Placed before catch, so it also runs on failure.
                _billFlow.emit(NetWorkState.StopLoading)
            }
            .catch {
               _billFlow.emit(NetWorkState.Error(it))
            }
            .collectLatest {
                emitBill(it)
            }
    }
}
