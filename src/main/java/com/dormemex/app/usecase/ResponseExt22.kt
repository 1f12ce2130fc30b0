/*
 * Wraps a flow of Retrofit responses so that only the caller's onSuccess callback emits. It
 * receives the collector together with the data field of each successful EndPointResponse. Any
 * failing status ends the flow with a thrown Throwable.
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
inline fun <T : Any, R> Flow<T>.collectResponse22(
    crossinline onSuccess: suspend (FlowCollector<R>, Any) -> Unit
): Flow<R> = flow {
    this@collectResponse22.collect { value ->
        val response = (value as Response<*>)

        Log.e("code..","...."+response.code().toString()+","+ response.errorBody())

        // A 2xx reply with no body fails this test and matches none of the codes below, so it ends
        // in the final else. For example, 204 No Content reaches handleException.
        if (response.isSuccessful && response.body() != null) {
            onSuccess(this, (response.body() as EndPointResponse<*>?)?.data!!)

        } else if (response.code() == 400 && response.errorBody() == null) {
            // A 400 with no error body gets this fixed message. With an error body, the message is
            // whatever handleError derives from that body.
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
