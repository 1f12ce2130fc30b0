/*
 * Routes each Retrofit response from a wrapped flow either to a success block or to a thrown
 * error. invoke collects thisTransform. Each element is cast to Response and logged. A successful
 * body passes its EndPointResponse data to onSuccess, with the caller's collector as receiver. Any
 * other response throws a Throwable chosen by status code, which ends collection and leaves
 * invoke.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseExtKt62(private val thisTransform: Flow<Any?>, private val onSuccess: suspend FlowCollector<Any?>.(Any) -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val outerCollector = collector
        val successBlock = onSuccess
        // Collection runs in the calling coroutine, so a throw below stops the wrapped flow at
        // that element and later responses are never read.
        this@ResponseExtKt62.thisTransform.collect(object : FlowCollector<Any?> {
            override suspend fun emit(response: Any?) {
                val response = (response) as Response<Any>
                Log.e("code..", "...." + response.code().toString() + "," + response.errorBody())
                // A 2xx with a null body, such as 204, fails this test and matches no code below,
                // so it reaches the final else.
                if (response.isSuccessful && response.body() != null) {
                    val x = (response.body() as EndPointResponse<Any>?)?.data
                    // If data is null, the !! throws NullPointerException before the block runs.
                    successBlock(outerCollector, x!!)
                } else if (response.code() == 400 && response.errorBody() == null) {
                    throw Throwable("bad_request")
                } else if (response.code() == 400 && response.errorBody() != null) {
                    val x = response.errorBody()?.let {
                        handleError(it)
                    }
                    // The error body is first reduced by handleError, so the message reflects the
                    // server's reply rather than a fixed string.
                    throw Throwable(x)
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
        })

    }
}
