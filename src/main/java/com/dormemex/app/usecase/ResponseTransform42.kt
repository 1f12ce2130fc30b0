/*
 * Collects the flow of responses through a ResponseTransform42Collector, so each successful
 * payload reaches onSuccess with collector as its receiver.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
@JvmSuppressWildcards
suspend fun transformResponse42(
    collector: FlowCollector<Any>,
    flow: Flow<Any>,
    onSuccess: suspend FlowCollector<Any>.(Any) -> Unit = {}
) {
    val responseCollector = ResponseTransform42Collector(collector, onSuccess)
    flow.collect(responseCollector)
}
