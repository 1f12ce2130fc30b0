/*
 * Turns a flow of Retrofit responses into data in two ways. One is a class that collects a stored
 * flow through ResponseTransformSecondCollector. The other is a typed extension that builds a new
 * cold flow and makes the same status checks inline. In both, onSuccess receives the collector as
 * receiver and decides what, if anything, to emit downstream.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class ResponseTransformSecond(
    private val flow: Flow<Any?>,
    private val onSuccess: suspend FlowCollector<Any?>.(response: Any?) -> Unit
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ){
        flow.collect(ResponseTransformSecondCollector(collector,onSuccess))
    }
}

// Passes the response data to onSuccess, or throws a Throwable named after the HTTP error.
fun <T> Flow<Response<EndPointResponse<T>>>.transformResponseSecond(
    onSuccess: suspend FlowCollector<T>.(T) -> Unit
): Flow<T> = flow {
    // Inside the flow builder, collect runs on the extension's receiver flow and this is the new
    // flow's collector, so upstream is collected again each time the returned flow is collected.
    collect() {
        Log.e("code..", "...." + it.code() + "," + it.errorBody())
        if (it.isSuccessful && it.body() != null) {
            // The !! throws NullPointerException out of the flow when a successful body carries
            // null data.
            onSuccess.invoke(this, it.body()?.data!!)
        } else {
            if (it.code() == 400 && it.errorBody() == null) {
                throw Throwable("bad_request")
            } else if (it.code() == 400 && it.errorBody() != null) {
                throw Throwable(it.errorBody()?.handleError())
            } else if (it.code() == 401) {
                throw Throwable("unAuthroized")
            } else if (it.code() == 404) {
                throw Throwable("not_found")
            } else if (it.code() == 500) {
                throw Throwable("serverError")
            } else if (it.code() == 503) {
                throw Throwable("maintenanceMode")
            } else {

                Log.e("code", "" + it.code() + "," + it.errorBody())
                throw handleException<T>(Throwable())
            }
        }

    }
}
