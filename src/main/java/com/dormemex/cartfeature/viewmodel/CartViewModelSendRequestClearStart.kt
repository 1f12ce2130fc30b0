package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal class CartViewModelSendRequestClearStart(private val viewModel: CartViewModel) : suspend (FlowCollector<CartModel>) -> Unit {
  override suspend fun invoke(it: FlowCollector<CartModel>) {
    // Emitted before the upstream flow is collected, so Loading precedes the cleared cart.
    val value = NetWorkState.Loading
    viewModel._flushFlow.emit(value)
  }
}
