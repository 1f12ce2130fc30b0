/*
 * Sends a product quantity change via cartUseCase.updateItemCart, reporting Loading, StopLoading
 * and errors on _minusFlow and pushing each result's count and cart to shared flows.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun CartViewModel.sendRequestMinus(productId:Int, quantity:Int){
    cartUseCase.updateItemCart(
        productId, quantity
    )
        .onStart { _minusFlow.emit(NetWorkState.Loading) }
        .onCompletion { _minusFlow.emit(NetWorkState.StopLoading) }
        .catch {
            // onCompletion sits upstream of catch, so StopLoading is emitted before Error on
            // failure.
            _minusFlow.emit( NetWorkState.Error(it)) }
        .collectLatest {
            _countFlow.emit(
                it.customer?.totalCartProducts?:
                        it.guest?.totalCartProducts?:0
            )
            _cartFlow.emit(NetWorkState.Success(it.cart))
        }

}
