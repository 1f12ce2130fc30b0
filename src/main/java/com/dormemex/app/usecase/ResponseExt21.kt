/*
 * Turns a flow of Retrofit responses into a flow that emits nothing on its own: for each
 * successful response, the caller's onSuccess receives this flow's collector and the unwrapped
 * data and decides what to emit. Every other response ends the flow by throwing, so downstream
 * catch operators get the HTTP status as a Throwable.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.Response

// Maps each upstream Retrofit response to its data on success, or to a Throwable named after the HTTP error.
inline fun <T : Any, R> Flow<T>.collectResponse21(
    crossinline onSuccess: suspend (FlowCollector<R>, Any) -> Unit
): Flow<R> = flow {
    // Upstream values are handled in order, and a throw here stops collection, so no response
    // after the first failure is processed.
    this@collectResponse21.collect { value ->
        val response = (value as Response<*>)
        Log.e("code..","...."+response.code().toString()+","+ response.errorBody())
        if (response.isSuccessful && response.body() != null) {
            // If the data field is null, the !! throws a NullPointerException instead of one of
            // the named errors.
            onSuccess(this, (response.body() as EndPointResponse<*>?)?.data!!)

        } else if (response.code() == 400 && response.errorBody() == null) {
            throw Throwable("bad_request")
        } else if (response.code() == 400 && response.errorBody() != null) {


            throw Throwable(response.errorBody()?.handleError())
        }

        else if (response.code() == 401) {
            throw Throwable("unAuthroized")
        } else if (response.code() == 404) {
            throw Throwable("not_found")
        } else if (response.code() == 500) {
            throw Throwable("serverError")
        } else if (response.code() == 503) {
            throw Throwable("maintenanceMode")
        } else {

            Log.e("code",""+response.code().toString()+","+response.errorBody())

            throw handleException(Throwable())
        }
    }
}
