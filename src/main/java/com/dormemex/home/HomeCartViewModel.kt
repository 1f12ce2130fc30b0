package com.dormemex.home

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class HomeCartViewModel  {

    suspend fun sendRequestCoupon(coupon: String) {
        // onCompletion sits upstream of catch, so a failure emits StopLoading before Error. catch
        // covers only the use case flow, not the collectLatest block.
        cartUseCase.addCoupon(coupon)
            .onStart {
                _couponFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                _couponFlow.emit(NetWorkState.StopLoading)
            }.catch {
                _couponFlow.emit(NetWorkState.Error(it))
                // Idle follows Error, so every failure ends with the flow back at rest.
                _couponFlow.emit(NetWorkState.Idle)
            }.collectLatest { model ->
                val totalCartProducts = model.customer?.totalCartProducts
                    ?: model.guest?.totalCartProducts ?: 0
                // The count uses the customer total, then the guest total, then 0.
                _countFlow.emit(totalCartProducts)
                _couponFlow.emit(NetWorkState.Success(model))
                _cartFlow.emit(NetWorkState.Success(model.cart))
            }
    }

    suspend fun sendRequestMinus(productId: Int, quantity: Int) {
        cartUseCase.updateItemCart(productId, quantity)
            .onStart {
                _minusFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                _minusFlow.emit(NetWorkState.StopLoading)
            }.catch {
                _minusFlow.emit(NetWorkState.Error(it))
                _minusFlow.emit(NetWorkState.Idle)
            }.collectLatest { model ->
                val totalCartProducts = model.customer?.totalCartProducts
                    ?: model.guest?.totalCartProducts ?: 0
                _countFlow.emit(totalCartProducts)
                _cartFlow.emit(NetWorkState.Success(model.cart))
            }
    }
}
