/*
 * Collects the source flow into a ResponseCollector97 that forwards successful data to onSuccess
 * and throws for every error response.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseTransform97(private val thisTransform: Flow<Any>,
                        private val onSuccess: suspend (FlowCollector<Any>, Any) -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        thisTransform.collect(ResponseCollector97(collector, onSuccess))
    }
}
