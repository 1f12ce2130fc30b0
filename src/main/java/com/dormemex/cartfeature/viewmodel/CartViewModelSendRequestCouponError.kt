/*
 * Wraps a coupon request failure in NetWorkState.Error and emits it on the coupon flow. Its
 * signature fits catch, and since it does not rethrow there, the exception ends here.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal class CartViewModelSendRequestCouponError(private val viewModel: CartViewModel) : suspend (FlowCollector<CartModel>, Throwable) -> Unit {
  override suspend fun invoke(it: FlowCollector<CartModel>, actualValue: Throwable) {
      val value = NetWorkState.Error(actualValue)
      viewModel._couponFlow.emit(value)
  }
}
