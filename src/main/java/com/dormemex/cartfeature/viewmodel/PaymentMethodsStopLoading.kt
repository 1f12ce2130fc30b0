/*
 * Emits NetWorkState.StopLoading on _paymentMethods so observers can end a loading state.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun OrdersViewModel.emitPaymentMethodsStopLoading() {
    _paymentMethods.emit(NetWorkState.StopLoading)
}
