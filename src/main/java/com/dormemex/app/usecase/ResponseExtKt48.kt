/*
 * Wraps an upstream flow so that invoking it collects every item through ResponseExtKt48Collector,
 * which hands successful payloads to onSuccess with the given FlowCollector.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseExtKt48<T, K>(
    private val flow: Flow<Any>, private val onSuccess: suspend (FlowCollector<T>, K) -> Unit
) {
    suspend operator fun invoke(flowCollector: FlowCollector<T>) {
        flow.collect(
            ResponseExtKt48Collector(
                flowCollector,
                onSuccess
            )
        )
    }
}
