/*
 * Routes each upstream value, taken as a Retrofit Response, by HTTP status before anything reaches
 * the wrapped FlowCollector. Only onSuccess decides what the downstream collector receives; every
 * failure path throws instead, which ends the collect call in responseExtKt98.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Passes the unwrapped EndPointResponse data on success, otherwise throws an error named after the HTTP status.
internal class ResponseExtKt98Collector<T> constructor(private val collector:
        FlowCollector<T>, private val onSuccess:
        suspend (p: FlowCollector<T>, f: Any) -> Unit) : FlowCollector<T> {
        override suspend fun emit(value: T) {
                val response = value as Response<Any>
                Log.e("code..", "...." + response.code() + "," + response.errorBody())
                // A 204 is successful but has no body, so it falls through the status checks and
                // ends at handleException.
                if (response.isSuccessful && response.body() != null) {
                        val output = (response.body() as EndPointResponse<Any>?)?.data
                        // If data is null, the !! throws before onSuccess runs.
                        onSuccess(collector, output!!)
                } else if (response.code() == 400 && response.errorBody() == null)
                        throw Throwable("bad_request")
                else if (response.code() == 400 && response.errorBody() != null) throw
                        Throwable(response.errorBody()?.handleError())
                else if (response.code() == 401) throw Throwable("unAuthroized")
                else if (response.code() == 404) throw Throwable("not_found")
                else if (response.code() == 500) throw Throwable("serverError")
                else if (response.code() == 503) throw Throwable("maintenanceMode")
                else {
                        Log.e("code", "" + response.code() + "," + response.errorBody())
                        // Any code not listed above, such as 403 or 502, throws whatever
                        // handleException returns.
                        throw handleException(Throwable())
                }
        }
}
