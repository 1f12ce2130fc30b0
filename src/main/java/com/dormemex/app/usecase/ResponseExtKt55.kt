/*
 * Unwraps each Retrofit Response a flow emits: a 2xx response with a body hands its
 * EndPointResponse data to onSuccess on the outer collector, and any other response throws a
 * Throwable picked by status code, ending the upstream flow and reaching the outer flow's
 * collector.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Collects server responses from [flow], passes the data of successful ones to [onSuccess]
 * and throws on error responses.
 */
internal suspend inline fun FlowCollector<Any?>.collectResponse55(
    flow: Flow<*>,
    crossinline onSuccess: suspend FlowCollector<Any?>.(value: Any?) -> Unit
) {
    // Kept because inside the anonymous collector this means that object, while onSuccess must run
    // on the outer collector; crossinline lets the lambda be called from there.
    val flowCollector = this
    flow.collect(object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val response = value as Response<*>
            Log.e("code..", "...."+response.code().toString()+","+response.errorBody())
            if (response.isSuccessful && response.body() != null) {
                flowCollector.onSuccess((response.body() as EndPointResponse<*>?)?.data)
            } else if (response.code() == 400 && response.errorBody() == null) {
                throw Throwable("bad_request")
            } else if (response.code() == 400 && response.errorBody() != null) {
                throw Throwable(response.errorBody()?.handleError())
            } else if (response.code() == 401) {
                throw Throwable("unAuthroized")
            } else if (response.code() == 404) {
                throw Throwable("not_found")
            } else if (response.code() == 500) {
                throw Throwable("serverError")
            } else if (response.code() == 503) {
                throw Throwable("maintenanceMode")
            } else {
                Log.e("code", response.code().toString()+","+response.errorBody())
                // Also reached by a 2xx response whose body is null, for example 204, and by codes
                // such as 403 or 502.
                throw Throwable().handleException()
            }
        }
    })
}
