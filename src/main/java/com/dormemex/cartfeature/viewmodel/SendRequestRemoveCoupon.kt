/*
 * Runs the remove-coupon request and mirrors its progress into the view model's flows: Loading
 * first, then on success the cart count, the result and the cart, with StopLoading on completion.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun CartViewModel.sendRequestRemoveCoupon(){
     cartUseCase.removeCoupon().onStart {
         _removeCouponFlow.emit(NetWorkState.Loading)
     }.onCompletion {
         _removeCouponFlow.emit(NetWorkState.StopLoading)
     }.catch {exception ->
         _removeCouponFlow.emit(NetWorkState.Error(exception))
     }.collectLatest { couponRemove->
         _countFlow.emit(couponRemove.customer?.totalCartProducts?:couponRemove.guest?.totalCartProducts?:0)
         _removeCouponFlow.emit(NetWorkState.Success(couponRemove))
         _cartFlow.emit(NetWorkState.Success(couponRemove.cart))
     }
    }
