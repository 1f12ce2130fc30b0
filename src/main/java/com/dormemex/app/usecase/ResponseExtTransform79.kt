/*
 * Turns a flow of Retrofit responses into a flow of T. Each response is logged. A successful
 * response with a body passes its unwrapped data and the collector to onSuccess, which decides
 * what to emit. Any other outcome throws a Throwable, which ends the flow and reaches downstream
 * catch handlers.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transform
import retrofit2.Response

inline fun <T> Flow<Response<*>>.transformResponse79(
    crossinline onSuccess: suspend (FlowCollector<T>, Any) -> Unit
) =
    transform { value ->
        value.apply {
            Log.e("code..", "...." + code().toString() + "," + errorBody())
            when {
                isSuccessful && this.body() != null -> {
                    // The body must be an EndPointResponse with non-null data, or the cast or the
                    // !! throws. The return skips the error branches.
                    onSuccess(this@transform, (this.body() as EndPointResponse<*>?)?.data!!)
                    return@transform
                }
                // The 400 check with a null errorBody comes first, so the fixed message is used
                // only when there is no error body to pass to handleError.
                code() == 400 && errorBody() == null -> {
                    throw Throwable("bad_request")
                }
                code() == 400 && errorBody() != null -> {
                    throw Throwable(errorBody()?.handleError())
                }
                code() == 401 -> {
                    throw Throwable("unAuthroized")
                }
                code() == 404 -> {
                    throw Throwable("not_found")
                }
                code() == 500 -> {
                    throw Throwable("serverError")
                }
                code() == 503 -> {
                    throw Throwable("maintenanceMode")
                }
                else -> {
                    Log.e("code", code().toString() + "," + errorBody())
                    throw handleException(Throwable())
                }
            }
        }
    }
