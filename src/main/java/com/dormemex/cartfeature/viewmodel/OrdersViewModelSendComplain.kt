/*
 * Sends the complaint text, tied to an optional order or reservation id, through ordersCase and
 * mirrors the request's progress into _complainFlow as NetWorkState values.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun OrdersViewModel.sendComplain(complain: String, orderId: Int?, reservationId: Int?) {
    ordersCase.sendComplain(complain, orderId, reservationId)
        .onStart {
            _complainFlow.emit(NetWorkState.Loading)
        }
        .onCompletion {
            // On failure this runs first, so observers see Loading, StopLoading, Error; on success
            // they see Loading, Success, StopLoading.
            _complainFlow.emit(NetWorkState.StopLoading)
        }
        .catch { e ->
            _complainFlow.emit(NetWorkState.Error(e))
        }
        .collectLatest { value ->
            _complainFlow.emit(NetWorkState.Success(value))
        }
}
