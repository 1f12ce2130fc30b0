package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each value from flow is unwrapped or turned into a throwable.
 */
class ResponseTransformThird(
    private val flow: Flow<Any?>,
    private val onSuccess: suspend FlowCollector<Any?>.(response: Any?) -> Unit
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ){
        flow.collect(ResponseTransformThirdCollector(collector,onSuccess))
    }
}
