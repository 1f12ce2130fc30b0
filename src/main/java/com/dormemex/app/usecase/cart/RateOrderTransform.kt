/*
 * Collects a flow of rating responses through RateOrderResponseCollector, so the given collector
 * receives only unwrapped Review values.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.reviews.Review
import com.dormemex.app.data.model.reviews.ReviewItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class RateOrderTransform(private val upstream: Flow<Response<EndPointResponse<ReviewItem>>>) {

    /**
     * Returns when the upstream completes, or rethrows whatever the response collector throws.
     */
    suspend fun transform(
        collector: FlowCollector<Review>) {
        (upstream.collect(
            RateOrderResponseCollector(
                collector
            )
        ))

    }
}
