/*
 * Signals a reservation in progress by emitting Loading on the view model's reservation flow each
 * time it is invoked.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

class ReservationLoading(private val viewModel: OrdersViewModel) {
    suspend operator fun invoke(it: Any) {
        viewModel._reservationFlow.emit(NetWorkState.Loading)
    }
}
