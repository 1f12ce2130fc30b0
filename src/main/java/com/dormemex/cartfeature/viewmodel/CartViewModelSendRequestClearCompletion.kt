/*
 * Ends the clear request's loading state by emitting StopLoading on the flush flow. This happens
 * after success, failure or cancellation, and the cause is ignored.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal class CartViewModelSendRequestClearCompletion(private val viewModel: CartViewModel) : suspend (FlowCollector<CartModel>, Throwable?) -> Unit {
  override suspend fun invoke(it: FlowCollector<CartModel>, cause: Throwable?) {
      val value = NetWorkState.StopLoading
      viewModel._flushFlow.emit(value)
  }
}
