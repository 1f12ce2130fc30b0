/*
 * Runs the flow through a ResponseCollector90, so each response is unpacked into collector or
 * becomes a thrown error.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun<T> ResponseTransform90(flow: Flow<T>, collector: FlowCollector<T>, onSuccess: suspend (FlowCollector<T>, T) -> Unit) {
    val responseCollector = ResponseCollector90(collector, onSuccess)
    flow.collect(responseCollector)
}
