/*
 * Fetches one page of reservations through ordersCase and republishes each stage into
 * _reservationsFlow as NetWorkState: Loading first, one Success per value, StopLoading at the end,
 * and Error if the fetch fails.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun OrdersViewModel.reservations(page: Int) {
    ordersCase.reservations(page)
        .onStart {
            _reservationsFlow.emit(NetWorkState.Loading)
        }
        .onCompletion {
            // Since onCompletion sits before catch, it also runs on failure, so StopLoading is
            // emitted before Error.
            _reservationsFlow.emit(NetWorkState.StopLoading)
        }
        .catch { e ->
            _reservationsFlow.emit(NetWorkState.Error(e))
        }
        .collectLatest { value ->
            _reservationsFlow.emit(NetWorkState.Success(value))
        }
}
