/*
 * Clears the cart through the view model's cart use case. It reports loading, stop-loading, and
 * error-then-idle on the flush flow, and on success it publishes the product count and the cart on
 * their own flows.
 */
package com.dormemex.home

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class HomeCartViewModelSendRequestClear(private val viewModel: HomeCartViewModel) {
    suspend operator fun invoke() {
        viewModel.cartUseCase.clear()
            .onStart {
                viewModel._flushFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                viewModel._flushFlow.emit(NetWorkState.StopLoading)
            }.catch {
                viewModel._flushFlow.emit(NetWorkState.Error(it))
                viewModel._flushFlow.emit(NetWorkState.Idle)
            }.collectLatest {
                // The customer total is preferred over the guest total, and the count falls back
                // to 0 when both are absent.
                val count =
                    it.customer?.totalCartProducts ?: it.guest?.totalCartProducts ?: 0
                viewModel._countFlow.emit(count)
                viewModel._cartFlow.emit(NetWorkState.Success(it.cart))
            }
    }
}
