/*
 * Wraps an upstream response flow as a suspend FlowCollector<R>.() -> Unit block, the shape that
 * flow { } takes. Invoking it collects through FirstSuccessTransformCollector, and any throw
 * propagates out of invoke.
 */
package com.dormemex.app.usecase

import com.dormemex.app.data.model.EndPointResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class FirstSuccessTransformLambda<T, R>(
    private val thisTransform: Flow<Response<EndPointResponse<T>>>,
    private val onSuccess: suspend FlowCollector<R>.(T) -> Unit
) : suspend FlowCollector<R>.() -> Unit {
    override suspend fun invoke(downstream: FlowCollector<R>) {
        thisTransform.collect(FirstSuccessTransformCollector(downstream, onSuccess))
    }
}
