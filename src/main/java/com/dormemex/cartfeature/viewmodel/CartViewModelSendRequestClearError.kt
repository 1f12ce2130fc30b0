/*
 * Turns a failure in the clear request into an Error on the flush flow. Because catch comes after
 * onCompletion in the chain, this Error follows StopLoading, and the flow then ends normally.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal class CartViewModelSendRequestClearError(private val viewModel: CartViewModel) : suspend (FlowCollector<CartModel>, Throwable) -> Unit {
  override suspend fun invoke(it: FlowCollector<CartModel>, actualValue: Throwable) {
    val value = NetWorkState.Error(actualValue)
      viewModel._flushFlow.emit(value)
  }
}
