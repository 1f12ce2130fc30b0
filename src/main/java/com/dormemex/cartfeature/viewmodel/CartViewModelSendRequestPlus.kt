/*
 * Sends a product quantity change via cartUseCase.updateItemCart, reporting Loading and
 * StopLoading on _plusFlow and passing errors to sendRequestPlusError and each result to
 * sendRequestPlusSuccess.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun CartViewModel.sendRequestPlus(productId:Int, quantity:Int){
    cartUseCase.updateItemCart(
        productId, quantity
    )
        .onStart { _plusFlow.emit(NetWorkState.Loading) }
        .onCompletion { _plusFlow.emit(NetWorkState.StopLoading) }
        .catch {
            sendRequestPlusError(it) }
        .collectLatest {
            sendRequestPlusSuccess(it)
        }
}
