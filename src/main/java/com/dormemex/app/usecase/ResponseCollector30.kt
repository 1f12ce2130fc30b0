/*
 * Turns each Retrofit response collected from a flow into either a call of onSuccess on the
 * downstream collector or a thrown Throwable. ResponseTransform30 builds one for each collection
 * of its source, so a throw from emit ends that collection and leaves its invoke.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Passes the data of a successful response to onSuccess; other status codes become thrown errors.
class ResponseCollector30 (
    private val collector: FlowCollector<Any?>,
    private val onSuccess: suspend FlowCollector<Any?>.(response: Any) -> Unit
) : FlowCollector<retrofit2.Response<*>> {
    override suspend fun emit(value: Response<*>) {
        val response = value
        // Logs the status code and error body of every response, successes included.
        Log.e("code..", "...." + response.code().toString() + "," + response.errorBody())
        if (response.isSuccessful && response.body() != null) {

            // Only the data of the body, cast to EndPointResponse, goes on; null data throws
            // NullPointerException.
            collector.onSuccess((response.body() as EndPointResponse<*>?)?.data!!)
        } else if (response.code() == 400 && response.errorBody() == null) {
            throw Throwable("bad_request")

        }else if (response.code() == 400 && response.errorBody() != null) {
            // The message is whatever handleError returns for the error body.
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
            Log.e("code", response.code().toString() + "," + response.errorBody())
            // Reached by each unmatched code, including a 2xx with a null body such as 204.
            throw handleException(Throwable())
        }
    }
}
