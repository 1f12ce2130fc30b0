/*
 * Collects the stored flow into the caller's collector through a new
 * ResponseTransformFirstCollector, and suspends until the upstream flow completes or throws.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseTransformFirst(
    private val flow: Flow<Any?>,
    private val onSuccess: suspend FlowCollector<Any?>.(response: Any?) -> Unit
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ){
        flow.collect(ResponseTransformFirstCollector(collector,onSuccess))
    }
}
