/*
 * Applies ResponseCollectorOne to every value of source, so invoking it suspends until source
 * completes or a failed response throws.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseTransformOne(
    private val source: Flow<Any>,
    private val onSuccess: suspend FlowCollector<Any>.(Any) -> Unit
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any>) = source.collect(
        ResponseCollectorOne(flowCollector, onSuccess)
    )
}
