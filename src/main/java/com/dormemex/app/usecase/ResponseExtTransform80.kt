/*
 * Logs every response's status code and error body at error level. It unwraps the data of
 * successful responses into onSuccess, and it converts 400, 401, 404, 500, 503 and other failures
 * into thrown Throwables with status-specific messages. Collectors must handle these throws,
 * because the flow stops at the first one.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transform
import retrofit2.Response

inline fun <T> Flow<Response<*>>.transformResponse80(
    crossinline onSuccess: suspend (FlowCollector<T>, Any) -> Unit
) =
    transform { value ->
        value.apply {
            Log.e("code..", "...." + code().toString() + "," + errorBody())
            when {
                isSuccessful && this.body() != null -> {
                    onSuccess(this@transform, (this.body() as EndPointResponse<*>?)?.data!!)
                    return@transform
                }
                // The when takes the first matching branch, so a successful response with a body
                // never reaches these status checks.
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
                    // This is the only branch whose thrown value comes from handleException rather
                    // than a message chosen here.
                    throw handleException(Throwable())
                }
            }
        }
    }
