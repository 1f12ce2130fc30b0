/*
 * Wraps the supplied collector in ResponseCollectorTwo and collects source with it, so only what
 * onSuccess emits reaches that collector.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseTransformTwo(
    private val source: Flow<Any>,
    private val onSuccess: suspend FlowCollector<Any>.(Any) -> Unit
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any>) = source.collect(
        ResponseCollectorTwo(flowCollector, onSuccess)
    )
}
