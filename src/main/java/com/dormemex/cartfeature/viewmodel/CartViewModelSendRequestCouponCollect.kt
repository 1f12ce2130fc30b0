/*
 * Publishes each cart from a coupon request on three flows in order. The product count goes first
 * (customer, else guest, else 0), then the whole model to the coupon flow, then its cart.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.remote.NetWorkState

internal class CartViewModelSendRequestCouponCollect(private val viewModel: CartViewModel) : suspend (CartModel) -> Unit {
  override suspend fun invoke(value: CartModel) {
    viewModel._countFlow.emit((value.customer?.totalCartProducts ?: value.guest?.totalCartProducts ?: 0))
      viewModel._couponFlow.emit(NetWorkState.Success(value))
      viewModel._cartFlow.emit(NetWorkState.Success(value.cart))
  }
}
