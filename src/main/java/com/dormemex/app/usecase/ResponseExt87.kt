/*
 * Collects a flow of Retrofit responses, handing each successful body's data plus the outer flow
 * collector to a callback, or throwing a Throwable whose message depends on the status code. A
 * throw ends collection and propagates to whoever collects the outer flow.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response


// Passes the data of a successful response to onSuccess, otherwise throws an error named after the HTTP code
suspend fun FlowCollector<Any>.collectResponse87( collector: Flow<Response<*>>, onSuccess: suspend ( FlowCollector<Any>,  body:Any) -> Unit ) {

    // onSuccess runs inside emit, so the next response waits until it returns.
    collector.collect(object : FlowCollector<Response<*>> {

        override suspend fun emit(value: Response<*>) {
            Log.e("code..", "...." + value.code().toString() + "," + value.errorBody())
            if (value.isSuccessful &&value.body() != null) {
                // The body must be an EndPointResponse with non-null data, otherwise the cast or
                // !! throws.
                val data: Any = (value.body() as EndPointResponse<*>?)?.data!!
                onSuccess( this@collectResponse87 , data)
            } else if (value.code() == 400 && value.errorBody() == null) {
                throw  Throwable( "bad_request")
            } else if (value.code() == 400 && value.errorBody() != null) {
                throw  Throwable( value.errorBody()?.handleError())
            } else if (value.code() == 401) {
                throw  Throwable( "unAuthroized" )
            } else if (value.code() == 404) {
                throw  Throwable( "not_found")
            } else if (value.code() == 500) {
                throw  Throwable( "serverError")
            } else if (value.code() == 503) {
                throw  Throwable( "maintenanceMode")
            } else {
                Log.e("code", value.code().toString() + "," + value.errorBody())
                // Also reached by a 2xx response with a null body, such as 204.
                throw handleException(Throwable())
            }
        }

    })


}
