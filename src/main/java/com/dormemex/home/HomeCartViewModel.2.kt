package com.dormemex.home

import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

private suspend fun sendRequestPlus(productId: Int, quantity: Int) {
    // onCompletion precedes catch, so a failure emits StopLoading, then Error, then Idle.
    cartUseCase.updateItemCart(productId, quantity)
        .onStart { _plusFlow.emit(NetWorkState.Loading) }
        .onCompletion { _plusFlow.emit(NetWorkState.StopLoading) }
        .catch { error ->
            _plusFlow.emit(NetWorkState.Error(error))
            _plusFlow.emit(NetWorkState.Idle)
        }
        .collectLatest { cartData ->
            val count = cartData.customer?.totalCartProducts ?: cartData.guest?.totalCartProducts ?: 0
            // Customer count wins over guest; if neither is present the count is 0.
            _countFlow.emit(count)
            _cartFlow.emit(NetWorkState.Success(cartData.cart))
        }
}


/**
 * Remove requests get the same loading, error and idle sequence on _removeFlow.
 */
private fun Flow<CartModel>.withRemoveHandlers(): Flow<CartModel> = onStart { _removeFlow.emit(NetWorkState.Loading) }
    .onCompletion { _removeFlow.emit(NetWorkState.StopLoading) }
    .catch { error ->
        _removeFlow.emit(NetWorkState.Error(error))
        _removeFlow.emit(NetWorkState.Idle)
    }
