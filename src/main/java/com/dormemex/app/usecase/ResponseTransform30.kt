package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the source responses and hands each one to ResponseCollector30.
class ResponseTransform30 (  private val source: Flow<retrofit2.Response<*>>,
                                private val onSuccess: suspend FlowCollector<Any?>.(response: Any) -> Unit,
) {
    /**
     * Exceptions thrown by ResponseCollector30 end collection and propagate out of invoke to the
     * caller.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        source.collect(ResponseCollector30(
            collector,
            onSuccess))
    }
}
