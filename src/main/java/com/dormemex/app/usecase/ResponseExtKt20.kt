/*
 * Each value of the given flow is cast to a Retrofit Response and then either unwrapped from its
 * EndPointResponse wrapper for onSuccess, which runs with this collector as receiver, or turned
 * into a thrown Throwable that stops the collection and reaches the caller.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Passes the data of each successful response to onSuccess and turns error status codes into thrown errors.
suspend fun <T> FlowCollector<T>.handleResponse20(flow: Flow<T>, onSuccess: suspend FlowCollector<T>.(value: T) -> Unit) {
    flow.collect {
        var response = it as Response<*>

        Log.e("code..","....${response.code()},${response.errorBody()}" )
        // A 2xx response with a null body fails this test, so a 204 matches none of the codes
        // below and reaches the final branch.
        if (response.isSuccessful && response.body() != null) {
            var response2 = response.body() as EndPointResponse<*>?
            onSuccess(response2?.data!! as T)
        } else if (response.code() == 400 && response.errorBody() == null) {
            throw Throwable("bad_request")
        } else if (response.code() == 400 && response.errorBody() != null) {
            // A 400 that has an error body uses the result of handleError as the message.
            val error = response.errorBody()?.handleError()
            throw Throwable(error)

        } else if (response.code() == 401) {
            throw Throwable("unAuthroized")
        } else if (response.code() == 404) {
            throw Throwable("not_found")
        } else if (response.code() == 500) {
            throw Throwable("serverError")
        } else if (response.code() == 503) {
            throw Throwable("maintenanceMode")
        } else {
            Log.e("code",response.code().toString() +"," +response.errorBody().toString() )
            throw handleException(Throwable())
        }
    }
}
