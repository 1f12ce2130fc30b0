/*
 * Packages thisTransform and onSuccess as a suspend FlowCollector<R>.() -> Unit block. When
 * invoked, it collects the upstream through ThirdSuccessTransformCollector, so the first failing
 * response aborts invoke with a Throwable.
 */
package com.dormemex.app.usecase

import com.dormemex.app.data.model.EndPointResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class ThirdSuccessTransformLambda<T, R>(
    private val thisTransform: Flow<Response<EndPointResponse<T>>>,
    private val onSuccess: suspend FlowCollector<R>.(T) -> Unit
) : suspend FlowCollector<R>.() -> Unit {
    override suspend fun invoke(downstream: FlowCollector<R>) {
        thisTransform.collect(ThirdSuccessTransformCollector(downstream, onSuccess))
    }
}
