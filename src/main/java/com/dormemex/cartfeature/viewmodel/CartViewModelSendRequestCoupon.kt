package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun CartViewModel.sendRequestCoupon(coupon:String){
    cartUseCase.addCoupon(coupon)
        .onStart { _couponsFlow.emit(NetWorkState.Loading) }
        .onCompletion { _couponsFlow.emit(NetWorkState.StopLoading) }
        .catch {
            _couponsFlow.emit(NetWorkState.Error(it))
        }
        .collectLatest {cartModel->
            when(cartModel){
                is NetWorkState.Error ->{
                    // Error items from the use case go to the cart flow; thrown exceptions go to
                    // the coupon flow.
                    _cartFlow.emit(cartModel)
                }
                NetWorkState.Loading -> {

                }
                NetWorkState.StopLoading -> {

                }
                is NetWorkState.Success -> {
                    _cartFlow.emit(NetWorkState.Success(cartModel.data.cart))

                    // Count prefers the customer total, then the guest total, then 0.
                    _countFlow.emit(cartModel.data.customer?.totalCartProducts
                        ?:cartModel.data.guest!!.totalCartProducts?:0)

                }

            }
        }
}
