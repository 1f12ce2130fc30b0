/*
 * Collects a flow of reorder responses through ReOrderResponseCollector, which unwraps the data or
 * throws.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class ReOrderTransform(private val upstream: Flow<Response<EndPointResponse<Any>>>) {

    /**
     * Suspends for the whole upstream collection and propagates any throw.
     */
    suspend fun transform(
        collector: FlowCollector<Any>) {
        (upstream.collect(
            ReOrderResponseCollector(
                collector
            )
        ))

    }
}
