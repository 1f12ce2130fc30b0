package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseTransformSecond(
    private val flow: Flow<Any?>,
    private val onSuccess: suspend FlowCollector<Any?>.(response: Any?) -> Unit
) {
    /**
     * Returns when flow completes; a throwable from any emitted response reaches the caller
     * instead.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ){
        flow.collect(ResponseTransformSecondCollector(collector,onSuccess))
    }
}
