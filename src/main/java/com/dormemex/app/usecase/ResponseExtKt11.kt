/*
 * Collects the given flow through ResponseExtKt11Collector, so onSuccess runs with this collector
 * as its receiver.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.responseExt11(
    flow: Flow<Any?>,
    onSuccess: suspend FlowCollector<Any?>.(value: Any) -> Unit
) = flow.collect(ResponseExtKt11Collector(this, onSuccess))
