/*
 * Serves as a flow-builder block of type suspend FlowCollector<R>.() -> Unit. Each invoke collects
 * thisTransform anew through SecondSuccessTransformCollector, forwarding onSuccess output to the
 * given downstream.
 */
package com.dormemex.app.usecase

import com.dormemex.app.data.model.EndPointResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class SecondSuccessTransformLambda<T, R>(
    private val thisTransform: Flow<Response<EndPointResponse<T>>>,
    private val onSuccess: suspend FlowCollector<R>.(T) -> Unit
) : suspend FlowCollector<R>.() -> Unit {
    override suspend fun invoke(downstream: FlowCollector<R>) {
        thisTransform.collect(SecondSuccessTransformCollector(downstream, onSuccess))
    }
}
