/*
 * Reads a flow of Retrofit responses and either forwards the data unwrapped from an
 * EndPointResponse body, with the outer flow collector, to a callback, or throws a Throwable
 * chosen by status code. Any throw stops the upstream flow.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response


// Passes the data of a successful response to onSuccess, otherwise throws an error named after the HTTP code
suspend fun FlowCollector<Any>.collectResponse88( collector: Flow<Response<*>>, onSuccess: suspend ( FlowCollector<Any>, body:Any) -> Unit ) {

    // Responses are handled one at a time, each finishing onSuccess before the next arrives.
    collector.collect(object : FlowCollector<Response<*>> {

        override suspend fun emit(value: Response<*>) {
            Log.e("code..", "...." + value.code().toString() + "," + value.errorBody())
            if (value.isSuccessful &&value.body() != null) {

                // A non-EndPointResponse body or null data throws here, before onSuccess is
                // called.
                val data: Any = (value.body() as EndPointResponse<*>?)?.data!!
                onSuccess( this@collectResponse88 , data)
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
                // Covers every unlisted code, e.g. 403, and a 200 with a null body.
                throw handleException(Throwable())
            }
        }

    })


}
