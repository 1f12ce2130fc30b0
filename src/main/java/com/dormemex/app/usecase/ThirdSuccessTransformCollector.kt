/*
 * Maps each Retrofit response from an upstream flow onto the downstream collector. Successful
 * responses with a body have their data unwrapped and handed to onSuccess. Every other response is
 * logged and turned into a thrown Throwable chosen by status code, so collection stops at the
 * first failing response.
 */
package com.dormemex.app.usecase

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class ThirdSuccessTransformCollector<T, R>(
    private val downstream: FlowCollector<R>,
    private val onSuccess: suspend FlowCollector<R>.(T) -> Unit
) : FlowCollector<Response<EndPointResponse<T>>> {
    override suspend fun emit(value: Response<EndPointResponse<T>>) {
        val response: Response<EndPointResponse<T>> = value
        Log.e("code..", "...." + response.code() + "," + response.errorBody())

        if (response.isSuccessful && response.body() != null) {


                val onSuccessResponse: T = response.body()?.data!!
                onSuccess(downstream, onSuccessResponse)


        } else {
            // The two 400 tests split on whether errorBody is present, so they never both match.
            // Only the second one passes the body to handleError, and its result becomes the
            // Throwable message.
            if (response.code() == 400 && response.errorBody() == null) {

                throw Throwable("bad_request")

            } else if (response.code() == 400 && response.errorBody() != null) {


                var errorString2 = response.errorBody()?.let { handleError(it) }
                throw Throwable(errorString2)

            } else if (response.code() == 401) {

                throw Throwable("unAuthroized")

            } else if (response.code() == 404) {

                throw Throwable("not_found")

            } else if (response.code() == 500) {

                throw Throwable("serverError")

            } else if (response.code() == 503) {

                throw Throwable("maintenanceMode")

            } else {
                // Any code not matched above, such as 403 or 502, is logged here and then thrown
                // as whatever handleException returns for a bare Throwable.
                Log.e("code", "" + response.code() + "," + response.errorBody())
                throw handleException(Throwable())
            }
        }
    }
}
