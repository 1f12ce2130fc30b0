/*
 * Connects a flow of payment-method responses to a list collector by collecting the upstream
 * through PaymentMethodsResponseCollector.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.PaymentMethodModel
import com.dormemex.app.data.model.orders.PaymentMethodInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class PaymentMethodsTransform(private val upstream: Flow<Response<EndPointResponse<PaymentMethodModel>>>) {

    /**
     * Suspends until the upstream finishes; a throw from the wrapping collector escapes this call.
     */
    suspend fun transform(
        collector: FlowCollector<List<PaymentMethodInfo>>) {
        (upstream.collect(
            PaymentMethodsResponseCollector(
                collector
            )
        ))

    }
}
