/*
 * Invoking this with a downstream collector collects the source flow through ResponseCollector32,
 * which hands success data to onSuccess or throws for failures.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseTransform32(
    private val flow: Flow<Any?>,
    private val onSuccess: suspend (FlowCollector<Any?>, Any) -> Unit
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        flow.collect(
            ResponseCollector32(
                collector,
                onSuccess
            )
        )
    }
}
