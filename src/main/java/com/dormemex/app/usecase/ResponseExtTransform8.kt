/*
 * Maps each Retrofit response in the flow either to a call of onSuccess with the response's data,
 * or to a thrown Throwable whose message depends on the HTTP status. A throw cancels collection,
 * so at most one failing response is processed per collection.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transform
import retrofit2.Response

inline fun <T> Flow<Response<*>>.transformResponse8(
    crossinline onSuccess: suspend (FlowCollector<T>, Any) -> Unit
) =
    transform { value ->
        value.apply {
            Log.e("code..", "...." + code().toString() + "," + errorBody())
            when {
                isSuccessful && this.body() != null -> {
                    // onSuccess gets this transform's collector, so it may emit zero, one or many
                    // T values for one response.
                    onSuccess(this@transform, (this.body() as EndPointResponse<*>?)?.data!!)
                    return@transform
                }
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
                    // Success codes without a body reach this branch as well. For example, a 204
                    // with an empty body matches no case above, is logged and then thrown here, as
                    // a 403 would be.
                    Log.e("code", code().toString() + "," + errorBody())
                    throw handleException(Throwable())
                }
            }
        }
    }
