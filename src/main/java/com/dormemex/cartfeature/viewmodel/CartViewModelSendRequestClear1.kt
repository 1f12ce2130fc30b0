package com.dormemex.cartfeature.viewmodel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// Clears the cart and reports progress, errors and the new cart through the view model's flows.
internal class CartViewModelSendRequestClear1(private val viewModel: CartViewModel) {
  public suspend operator fun invoke() {
    // onCompletion sits before catch, so a failure emits StopLoading first and then Error; catch
    // does not cover exceptions thrown while collecting.
    viewModel.cartUseCase.clear().onStart(CartViewModelSendRequestClearStart(viewModel)).onCompletion(CartViewModelSendRequestClearCompletion(viewModel)).catch(CartViewModelSendRequestClearError(viewModel)).collectLatest(CartViewModelSendRequestClearCollect(viewModel))
  }
}
