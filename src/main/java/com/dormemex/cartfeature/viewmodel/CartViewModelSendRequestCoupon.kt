/*
 * Submits a coupon via cartUseCase.addCoupon, reporting Loading, StopLoading and errors on
 * _couponFlow, while each result refreshes _cartFlow and _countFlow.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun CartViewModel.sendRequestCoupon(coupon:String){
    cartUseCase.addCoupon(coupon)
        .onStart { _couponFlow.emit(NetWorkState.Loading) }
        .onCompletion { _couponFlow.emit(NetWorkState.StopLoading) }
        .catch {
            _couponFlow.emit(NetWorkState.Error(it))
        }
        .collectLatest {cartModel->
                    _cartFlow.emit(NetWorkState.Success(cartModel.cart))

                    // The count comes from the customer, else the guest, else 0 when both are
                    // null.
                    _countFlow.emit(cartModel.customer?.totalCartProducts
                        ?:cartModel.guest?.totalCartProducts?:0)
        }
}
