package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each invoke collects source anew, and anything the collector throws propagates out of invoke.
 */
class ResponseSuccessFlow66<out R>(private val source: Flow<Any?>, private val onSuccess: suspend FlowCollector<R>.(Any) -> Unit) {
    // Collects the source responses, handing each successful payload to onSuccess on the given collector.
    suspend fun invoke(collector: FlowCollector<R>) {
        source.collect(ResponseCollector66(collector, onSuccess))
    }
}
