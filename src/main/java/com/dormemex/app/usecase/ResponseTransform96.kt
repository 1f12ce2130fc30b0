/*
 * Runs the source flow through a ResponseCollector96, passing each successful response's data and
 * the downstream collector to onSuccess.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseTransform96(
    private val thisTransform: Flow<Any>,
    private val onSuccess: suspend (FlowCollector<Any>, Any) -> Unit
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        thisTransform.collect(ResponseCollector96(collector, onSuccess))
    }
}
