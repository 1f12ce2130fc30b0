/*
 * Collects a flow of responses into a ResponseCollector18, which passes each unwrapped success to
 * onSuccess.
 */
package com.dormemex.app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun<R> FlowCollector<R>.collectResponse18(flow: Flow<Any?>, noinline onSuccess: suspend(FlowCollector<R>, Any?)->Unit) = flow.collect(
    ResponseCollector18(this,onSuccess))
