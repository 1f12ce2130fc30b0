/*
 * Mirrors the payment-methods request into _paymentMethods as Loading, StopLoading, then Error on
 * failure or Success per value.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun OrdersViewModel.paymentMethodsFlow() {
    ordersCase.paymentMethods().onStart { emitPaymentMethodsLoading() }.onCompletion {
        emitPaymentMethodsStopLoading()
    }.catch {
        emitPaymentMethodsError(it)
    }.collectLatest {
        _paymentMethods.emit(NetWorkState.Success(it))
    }
}
