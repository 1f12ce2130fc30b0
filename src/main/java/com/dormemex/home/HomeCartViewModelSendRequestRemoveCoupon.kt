/*
 * Removes the applied coupon through the view model's cart use case and reports the request on the
 * remove-coupon flow, also updating the count and cart flows on success.
 */
package com.dormemex.home

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class HomeCartViewModelSendRequestRemoveCoupon(
    private val viewModel: HomeCartViewModel
    ) {
     suspend operator fun invoke() {
        viewModel.cartUseCase.removeCoupon()
            .onStart {
                viewModel._removeCouponFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                viewModel._removeCouponFlow.emit(NetWorkState.StopLoading)
            }.catch {
                viewModel._removeCouponFlow.emit(NetWorkState.Error(it))
                // Idle follows Error, so after a failure the flow's last state is Idle.
                viewModel._removeCouponFlow.emit(NetWorkState.Idle)
            }.collectLatest {
                viewModel._countFlow.emit(
                    it.customer?.totalCartProducts ?:
                    it.guest?.totalCartProducts ?: 0
                )
                viewModel._removeCouponFlow.emit(NetWorkState.Success(it))
                // The updated cart is also pushed to the cart flow.
                viewModel._cartFlow.emit(NetWorkState.Success(it.cart))
            }
    }


}
