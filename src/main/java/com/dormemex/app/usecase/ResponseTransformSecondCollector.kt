/*
 * Maps each upstream Retrofit response either to a call of onSuccess with its data, made with the
 * downstream collector as receiver, or to a thrown Throwable that stops the collection.
 * ResponseTransformSecond creates one per invocation.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Passes the data of a successful response on, turns HTTP error codes into throwables.
class ResponseTransformSecondCollector(
    private val collector: FlowCollector<Any?>,
    private val onSuccess: suspend FlowCollector<Any?>.(response: Any?) -> Unit,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Only the Response class is checked at runtime; a value of any other class throws
        // ClassCastException.
        val response = value as Response<EndPointResponse<Any?>>
        Log.e("code..", "...." + response.code().toString() + "," + response.errorBody())

        // Success is tested first, so a successful response with a null body, such as a 204, falls
        // through every code test to the final else and throws there.
        return if (response.isSuccessful && response.body() != null) {
            // A body whose data is null passes null on to onSuccess.
            onSuccess(collector, (response.body() as EndPointResponse<Any?>?)?.data)
        } else if (response.code() == 400 && response.errorBody() == null) {
            throw Throwable("bad_request")
        } else if (response.code() == 400 && response.errorBody() != null) {
            var l = handleError(response.errorBody()!!)
            throw Throwable(l)
        } else if (response.code() == 401) {
            throw Throwable("unAuthroized")

        } else if (response.code() == 404) {

            throw Throwable("not_found")

        } else if (response.code() == 500) {

            throw Throwable("serverError")
        } else if (response.code() == 503) {

            throw Throwable("maintenanceMode")

        } else {
            Log.e("code", response.code().toString() + "," + response.errorBody())
            throw handleException(Throwable())
        }
    }
}
