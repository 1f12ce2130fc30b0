/*
 * Runs the rate-order request and reports each stage through the rateOrder helpers, all writing to
 * _rateOrderFlow.
 */
package com.dormemex.cartfeature.viewmodel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun OrdersViewModel.rateOrderFlow(
    type: String,
    clinicId: String,
    productId: String,
    comment: String,
    rate: Float?,
) {
    ordersCase.rateOrder(type, clinicId, productId, comment, rate).onStart { rateOrderLoading() }
        .onCompletion { rateOrderStopLoading() }.catch {
            rateOrderError(it)
        }.collectLatest {
            rateOrderSuccess(it)
        }
}
