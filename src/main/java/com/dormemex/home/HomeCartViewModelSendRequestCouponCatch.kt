/*
 * Reports a failed coupon request on the view model's coupon flow as an error, then resets that
 * flow to idle.
 */
package com.dormemex.home

import com.dormemex.app.data.remote.NetWorkState

class HomeCartViewModelSendRequestCouponCatch(private val viewModel: HomeCartViewModel) {
    suspend operator fun invoke(it: Throwable) {
        viewModel._couponFlow.emit(NetWorkState.Error(it))
        viewModel._couponFlow.emit(NetWorkState.Idle)
    }
}
