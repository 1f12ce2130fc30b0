/*
 * Consumes the wrapped flow of Retrofit responses and either hands payloads to a success block or
 * throws. invoke collects thisTransform and casts each element to Response, logging its code and
 * error body. A successful, non-null body yields its EndPointResponse data to onSuccess, with the
 * caller's collector as receiver. Any other response throws, which ends collection and surfaces to
 * invoke's caller.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseExtKt64(private val thisTransform: Flow<Any?>, private val onSuccess: suspend FlowCollector<Any?>.(Any) -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val outerCollector = collector
        val successBlock = onSuccess
        // The anonymous collector runs synchronously within collect, so the first thrown error
        // halts thisTransform.
        this@ResponseExtKt64.thisTransform.collect(object : FlowCollector<Any?> {
            override suspend fun emit(response: Any?) {
                val response = (response) as Response<Any>
                Log.e("code..", "...." + response.code().toString() + "," + response.errorBody())
                // Both conditions are needed: a 204 passes isSuccessful but has no body and falls
                // through to the final else.
                if (response.isSuccessful && response.body() != null) {
                    val x = (response.body() as EndPointResponse<Any>?)?.data
                    // Throws NullPointerException when data is null.
                    successBlock(outerCollector, x!!)
                } else if (response.code() == 400 && response.errorBody() == null) {
                    throw Throwable("bad_request")
                } else if (response.code() == 400 && response.errorBody() != null) {
                    val x = response.errorBody()?.let {
                        handleError(it)
                    }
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
                    // For codes with no branch above, the result of handleException on an empty
                    // Throwable is thrown.
                    throw handleException(Throwable())

                }
            }
        })

    }
}
