/*
 * Calling the instance like a function collects thisTransform through ResponseCollector26,
 * suspending until the upstream flow completes or a response throws.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseTransform26<Data> (
    val thisTransform: Flow<Any?>,
    val onSuccess: suspend FlowCollector<Data>.(value: Data) -> Unit
) {

    @Suppress(
        "NOTHING_TO_INLINE",
        "UNCHECKED_CAST"
    )
    suspend inline operator fun invoke(collector: FlowCollector<Data>) = thisTransform
        .collect(ResponseCollector26(collector, onSuccess))

}
