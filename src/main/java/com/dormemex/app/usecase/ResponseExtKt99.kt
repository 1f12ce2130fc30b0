/*
 * Collects this flow through ResponseExtKt99Collector, so each Retrofit Response is status-checked
 * before onSuccess sees its data.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> Flow<T>.responseExtKt99(
        collector: FlowCollector<T>,
        onSuccess: suspend (p: FlowCollector<T>, f: Any) -> Unit) {
                this.collect(ResponseExtKt99Collector(collector, onSuccess))
        }
