/*
 * Marks a coupon request as loading by emitting Loading on the coupon flow. Its signature matches
 * an onStart action, which runs before any upstream value.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal class CartViewModelSendRequestCouponStart(private val viewModel: CartViewModel) : suspend (FlowCollector<CartModel>) -> Unit {
  override suspend fun invoke(it: FlowCollector<CartModel>) {
    val value = NetWorkState.Loading
    viewModel._couponFlow.emit(value)
  }
}
