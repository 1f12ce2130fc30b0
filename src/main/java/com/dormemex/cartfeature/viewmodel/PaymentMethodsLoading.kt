/*
 * Emits NetWorkState.Loading on _paymentMethods to show a request is in progress.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun OrdersViewModel.emitPaymentMethodsLoading() {
    _paymentMethods.emit(NetWorkState.Loading)
}
