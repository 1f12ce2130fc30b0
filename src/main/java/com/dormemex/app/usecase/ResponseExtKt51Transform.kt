/*
 * Collects upstream through ResponseExtKt51Collector, which unpacks each response and calls
 * onSuccess or throws; nothing runs until collect is called.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ResponseExtKt51Transform(
  private val upstream: Flow<Object>,
  private val onSuccess: suspend (FlowCollector<Any?>, Any) -> Unit
) {
  public suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(ResponseExtKt51Collector(collector, onSuccess))
  }
}
