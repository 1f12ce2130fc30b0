/*
 * Emits StopLoading on the coupon flow when the coupon request's flow finishes, whatever the
 * cause. Its signature fits an onCompletion action.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal class CartViewModelSendRequestCouponCompletion(private val viewModel: CartViewModel) : suspend (FlowCollector<CartModel>, Throwable?) -> Unit {
  override suspend fun invoke(it: FlowCollector<CartModel>, cause: Throwable?) {
    val value = NetWorkState.StopLoading
    viewModel._couponFlow.emit(value)
  }
}
