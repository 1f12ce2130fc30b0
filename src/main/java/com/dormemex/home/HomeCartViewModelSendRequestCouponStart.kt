/*
 * Emits loading on the view model's coupon flow, as the start step of a coupon request.
 */
package com.dormemex.home

import com.dormemex.app.data.remote.NetWorkState

class HomeCartViewModelSendRequestCouponStart(private val viewModel: HomeCartViewModel) {
    suspend operator fun invoke() {
        viewModel._couponFlow.emit(NetWorkState.Loading)
    }
}
