/*
 * Removes one product from the cart, bracketing the request with Loading and StopLoading on
 * _removeFlow and routing results to the remove handlers.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun CartViewModel.sendRequestRemove(productId: Int) = cartUseCase.removeItemCart(productId)
    .onStart {
        _removeFlow.emit(NetWorkState.Loading)
    }
    .onCompletion {
        // Also runs on failure, before the catch handler.
        _removeFlow.emit(NetWorkState.StopLoading)
    }
    .catch {
        sendRequestRemoveError(it)
    }
    .collectLatest {
        sendRequestRemoveSuccess(it)
    }
