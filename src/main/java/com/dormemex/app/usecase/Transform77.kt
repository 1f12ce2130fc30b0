/*
 * Sends each element of the flow through a Transform77Collector, so onSuccess receives the
 * caller's collector and each successful payload, while failures are thrown.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Transform77(
    private val flow: Flow<Any?>,
    private val onSuccess: suspend (
        FlowCollector<Any?>,
        data: Any
    ) -> Unit) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        flow.collect(
            Transform77Collector(
                collector,
                onSuccess = onSuccess
            )
        )
    }
}
