/*
 * Collects the flow through a ResponseCollector9, so each response is either unpacked into
 * collector or thrown as an error.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun<T> ResponseTransform9(flow: Flow<T>, collector: FlowCollector<T>, onSuccess: suspend (FlowCollector<T>, T) -> Unit) {
    val responseCollector = ResponseCollector9(collector, onSuccess)
    flow.collect(responseCollector)
}
