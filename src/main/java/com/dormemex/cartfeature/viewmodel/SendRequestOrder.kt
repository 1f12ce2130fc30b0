/*
 * Creates an order through ordersCase and reports progress on _orderFlow via the emitOrder
 * helpers: Loading first, then Success per value, StopLoading at completion.
 */
package com.dormemex.cartfeature.viewmodel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

fun OrdersViewModel.sendRequestOrder(
    paymentMethod: String?,
    shippingMethod: String?,
    address: Int?,
    notes: String?
) {
    launch {
        ordersCase
            .createOrder(paymentMethod, shippingMethod, address, notes)
            .onStart {
                emitOrderLoading()
            }
            .onCompletion {
                emitOrderStopLoading()
            }
            .catch {
               emitOrderError(it)
            }
            .collectLatest {
                emitOrderSuccess(it)
            }
    }
}
