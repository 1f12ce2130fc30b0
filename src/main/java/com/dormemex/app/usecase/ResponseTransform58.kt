package com.dormemex.app.usecase

import com.dormemex.app.data.model.EndPointResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Collects [flow], passing the unwrapped data of successful responses to [onSuccess]
 * and turning error status codes into thrown Throwables.
 */
suspend fun <T> FlowCollector<T>.responseTransform58(
    flow: Flow<Response<EndPointResponse<T>>>,
    onSuccess: suspend (FlowCollector<T>, T) -> Unit,
) {
    // The first error thrown by the collector stops collection and propagates to this function's
    // caller.
    flow.collect(ResponseCollector58(this, onSuccess))
}
