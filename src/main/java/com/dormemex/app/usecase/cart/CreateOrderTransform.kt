/*
 * Wraps a flow of order responses; invoking it with a collector collects that flow through
 * CreateOrderResponseCollector, so a throw for an error status propagates out of invoke.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.order_model.OrderModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class CreateOrderTransform(
    private val thisTransform: Flow<Response<EndPointResponse<OrderModel>>>
    ) {
    suspend operator fun invoke(collector: FlowCollector<OrderModel>) {
        thisTransform.collect(CreateOrderResponseCollector(collector))
    }
}
