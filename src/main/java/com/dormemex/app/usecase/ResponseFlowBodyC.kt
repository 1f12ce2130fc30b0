/*
 * Turns a flow of Retrofit responses into R values by routing each response through
 * ResponseFlowCollectorC.
 */
package com.dormemex.app.usecase

import com.dormemex.app.data.model.EndPointResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseFlowBodyC<T,R>(
    private val source: Flow<Response<EndPointResponse<T>>>,
    private val onSuccess: suspend FlowCollector<R>.(value: T) -> Unit) {

    suspend fun collectTo(collector: FlowCollector<R>) {
        // Returns when source completes, and an exception raised for a response ends collection
        // early.
        source.collect(ResponseFlowCollectorC(collector, onSuccess))
    }

}
