package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Collects [flow], passing the unwrapped data of successful responses to [onSuccess]
 * and turning error status codes into thrown Throwables.
 */
suspend fun FlowCollector<Any?>.responseTransform59(
    flow: Flow<Response<*>>,
    onSuccess: suspend (FlowCollector<Any?>, Any?) -> Unit,
) {
    // The first error thrown by the collector stops collection and propagates out of this call.
    flow.collect(ResponseCollector59(this, onSuccess))
}
