/*
 * Reads each value from the upstream flow as a Retrofit response. A successful response has its
 * data taken out and passed to onSuccess, with the outer collector as receiver, so anything
 * onSuccess emits goes downstream. Every other response throws out of emit, which stops the
 * collect call in responseExt109 and passes the throwable to its caller.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Passes the data of a successful response to [onSuccess] and turns failed
 * responses into throwables keyed by their status code.
 */
class ResponseExtKt109Collector(
    private val downstream: FlowCollector<Any?>,
    private val onSuccess: suspend FlowCollector<Any?>.(Any) -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any emitted value that is not a Response makes this cast throw ClassCastException.
        val response = value as Response<*>
        Log.e("code..","...."+response.code()+","+response.errorBody())

        // The body must be an EndPointResponse with non-null data, or the cast or !! throws. A 200
        // with a null body skips this branch, matches no code below, and ends in the final else.
        if(response.isSuccessful&&response.body()!=null) downstream.onSuccess((response.body() as EndPointResponse<*>?)?.data!!)
        else if (response.code() == 400&&response.errorBody()==null) {
            throw Throwable("bad_request")
        }  else if (response.code() == 400&&response.errorBody()!=null){
            // A 400 branches on whether an error body exists, and handleError is only called when
            // one does; its result becomes the message.
            throw Throwable(response.errorBody()?.handleError())
        }  else if (response.code() == 401) {
            throw Throwable("unAuthroized")
        } else if (response.code() == 404) {
            throw Throwable("not_found")
        } else if (response.code() == 500) {
            throw Throwable("serverError")
        } else if (response.code() == 503) {
            throw Throwable("maintenanceMode")
        } else {
            // Codes not listed above land here, for example 403, or a 2xx with no body.
            Log.e("code",response.code().toString() +","+response.errorBody())
            throw handleException(Throwable())
        }
    }
}
