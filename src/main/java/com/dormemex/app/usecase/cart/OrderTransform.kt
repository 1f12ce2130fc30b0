/*
 * Holds a flow of order responses; invoking it collects the flow through OrderResponseCollector,
 * which emits successful data to the given collector and throws on error statuses.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.order_model.OrderModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class OrderTransform(
    private val thisTransform: Flow<Response<EndPointResponse<OrderModel>>>
    ) {
    suspend operator fun invoke(collector: FlowCollector<OrderModel>) {
        thisTransform.collect(OrderResponseCollector(collector))
    }
}
