/*
 * Holds a flow of order responses and, when invoked with a collector, collects it through
 * OrderTransResponseCollector, so error statuses surface as throws from invoke.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.order_model.OrderModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class OrderTransTransform(
    private val thisTransform: Flow<Response<EndPointResponse<OrderModel>>>
    ) {
    suspend operator fun invoke(collector: FlowCollector<OrderModel>) {
        thisTransform.collect(OrderTransResponseCollector(collector))
    }
}
