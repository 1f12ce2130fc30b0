/*
 * Invoking this wrapper collects the response flow through SendComplainTransformCollector, which
 * forwards data values to the given collector.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SendComplainTransformFlow(
    private val thisTransform: Flow<Response<EndPointResponse<Any>>>
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        thisTransform.collect(SendComplainTransformCollector(collector))

    }
}
