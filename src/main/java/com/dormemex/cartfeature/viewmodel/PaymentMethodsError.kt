/*
 * Wraps a failure in NetWorkState.Error and emits it on _paymentMethods.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun OrdersViewModel.emitPaymentMethodsError(e: Throwable) {
    _paymentMethods.emit(NetWorkState.Error(e))
}
