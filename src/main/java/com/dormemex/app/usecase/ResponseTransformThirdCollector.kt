/*
 * Checks each upstream Retrofit response and either calls onSuccess with its data, using the
 * downstream collector as receiver, or throws a Throwable that ends the collection.
 * ResponseTransformThird creates one of these per invocation.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Passes the data of a successful response on, turns HTTP error codes into throwables.
class ResponseTransformThirdCollector(
    private val collector: FlowCollector<Any?>,
    private val onSuccess: suspend FlowCollector<Any?>.(response: Any?) -> Unit,
) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Only the Response class is checked at runtime; a value of any other class throws
        // ClassCastException.
        val response = value as Response<EndPointResponse<Any?>>
        Log.e("code..", "...." + response.code().toString() + "," + response.errorBody())
        // The if is used as a statement here; emit returns normally only through onSuccess, since
        // every other branch throws.
        if (response.isSuccessful && response.body() != null) {
            // onSuccess is called with the collector as receiver, with null data as it is.
            onSuccess(collector, (response.body() as EndPointResponse<Any?>?)?.data)
        } else if (response.code() == 400 && response.errorBody() == null) {
            throw Throwable("bad_request")
        } else if (response.code() == 400 && response.errorBody() != null) {
            // The text handleError derives from the error body becomes the Throwable's message.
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
