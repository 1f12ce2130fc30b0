/*
 * Publishes each cart from the clear request by emitting the product count and then the cart as a
 * Success. The count uses the customer's total, else the guest's total, else 0.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.remote.NetWorkState

internal class CartViewModelSendRequestClearCollect(private val viewModel: CartViewModel) : suspend (CartModel) -> Unit {
  override suspend fun invoke(value: CartModel) {
    viewModel._countFlow.emit((value.customer?.totalCartProducts ?: value.guest?.totalCartProducts ?: 0))
    viewModel._cartFlow.emit(NetWorkState.Success(value.cart))
  }
}
