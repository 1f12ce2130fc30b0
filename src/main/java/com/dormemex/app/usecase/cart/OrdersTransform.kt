/*
 * Holds a flow of orders responses and, when invoked, collects it through OrdersResponseCollector,
 * so a throw for an error status propagates out of invoke.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.orders.OrdersModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class OrdersTransform(
    private val thisTransform: Flow<Response<EndPointResponse<OrdersModel>>>
    ) {
    suspend operator fun invoke(collector: FlowCollector<OrdersModel>) {
        thisTransform.collect(OrdersResponseCollector(collector))
    }
}
