/*
 * Unwraps each Retrofit response from upstream before it reaches the downstream collector. A
 * successful response with a body hands its data field to onSuccess, which decides what downstream
 * receives. Any other response ends collection with a Throwable chosen by status code.
 */
package com.dormemex.app.usecase

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class ResponseCollector90<T>(
        private val downstream: FlowCollector<T>,
        private val onSuccess: suspend (FlowCollector<T>, T) -> Unit
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each emitted value is cast to a Retrofit Response around an EndPointResponse, whatever T
        // is declared as.
        val response = value as Response<EndPointResponse<T>>


        Log.e("code..","...."+response.code().toString()+","+response.errorBody())


            // isSuccessful means codes 200 to 299. A 2xx response whose body is null skips this
            // branch, matches no code below and falls to the final else; for example, 204 with an
            // empty body.
            if (response.isSuccessful && response.body() != null) {


                // If data is null, this throws NullPointerException.
                onSuccess(downstream, response.body()?.data!!)
            }
            else
            if (response.code() == 400 && response.errorBody() == null) {


                throw Throwable("bad_request")

            }
            else
            if (response.code() == 400 && response.errorBody() != null) {

                // The Throwable message is whatever handleError returns for the error body.
                throw Throwable(response.errorBody()?.let { handleError(it) })


            }
            else
            if (response.code() == 401) {


                throw Throwable("unAuthroized")

            }
            else
            if (response.code() == 404) {


                throw Throwable("not_found")

            }
            else
            if (response.code() == 500) {


                throw Throwable("serverError")

            }
            else
            if (response.code() == 503) {


                throw Throwable("maintenanceMode")

            }
            else {

                Log.e("code",response.code().toString()+","+response.errorBody())

                // Reached by every status code not listed above, such as 403 or 502.
                throw handleException(Throwable())

            }
    }


}
