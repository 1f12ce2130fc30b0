/*
 * Collects source through ResponseCollectorThree into the given collector; the call returns when
 * source ends and propagates any Throwable the collector raises.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseTransformThree(
    private val source: Flow<Any>,
    private val onSuccess: suspend FlowCollector<Any>.(Any) -> Unit
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any>) = source.collect(
        ResponseCollectorThree(flowCollector, onSuccess)
    )
}
