/*
 * Turns each Retrofit response from an upstream flow into either a call to onSuccess, given the
 * downstream collector and the EndPointResponse data of a 2xx body, or a thrown Throwable that
 * ends the collection.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class Transform76Collector(
    private val collector: FlowCollector<Any?>,
    private val onSuccess: suspend (
        FlowCollector<Any?>,
        data: Any

    ) -> Unit) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a Response fails this cast with a ClassCastException.
        val response = value as Response<*>
        Log.e("code..","...." + response.code().toString() +"," + response.errorBody())

        if (response.isSuccessful() && response.body() != null) {
            // A body whose data field is null makes the !! throw a NullPointerException instead of
            // calling onSuccess.
            onSuccess(collector, (response.body() as EndPointResponse<Any?>?)?.data!!)

        } else if (response.code() == 400 && response.errorBody() == null) {
            throw Throwable("bad_request")
        } else if (response.code() == 400 && response.errorBody() != null) {
            throw Throwable(response.errorBody()?.let { handleError(it) })
        } else if (response.code() == 401) {
            throw Throwable("unAuthroized")
        } else if (response.code() == 404) {
            throw Throwable("not_found")
        } else if (response.code() == 500) {
            throw Throwable("serverError")
        } else if (response.code() == 503) {
            throw Throwable("maintenanceMode")
        } else {
            Log.e("code",response.code().toString() +"," + response.errorBody())
            // Reached by a success without a body, for example a 204, and by any status not listed
            // above, such as 403.
            throw handleException(Throwable())
        }
    }
}
