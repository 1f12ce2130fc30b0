/*
 * Runs every response from flow through ResponseCollector94 and passes along this collector. The
 * first error status throws and stops collection.
 */
package com.dormemex.app.usecase

import com.dormemex.app.data.model.EndPointResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

suspend fun FlowCollector<Any?>.responseTransform94(
    flow: Flow<Response<EndPointResponse<*>>>,
    onSuccess: suspend (FlowCollector<Any?>, Any) -> Unit
) {
    flow.collect(ResponseCollector94(this, onSuccess))
}
