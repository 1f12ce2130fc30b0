/*
 * Collects a flow of remove-bill responses through RemoveBillResponseCollector, handing unwrapped
 * CartModel values to the caller's collector.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.cart_model.CartModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class RemoveBillTransform(private val upstream: Flow<Response<EndPointResponse<CartModel>>>) {

    /**
     * Does not return until the upstream completes, unless the response collector throws first.
     */
    suspend fun transform(
        collector: FlowCollector<CartModel>) {
        (upstream.collect(
            RemoveBillResponseCollector(
                collector
            )
        ))

    }
}
