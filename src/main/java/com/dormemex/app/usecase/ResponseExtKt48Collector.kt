/*
 * Acts as the downstream end of the wrapped flow, holding only the target collector and callback.
 * Any throw from emit leaves flow.collect and ResponseExtKt48.invoke, ending collection at the
 * first failed response.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Checks each Retrofit response: passes the unwrapped data to onSuccess when successful,
 * otherwise maps the status code to a Throwable.
 * */
class ResponseExtKt48Collector<T, K>(
    val flowCollector: FlowCollector<T>, val onSuccess: suspend (FlowCollector<T>, K) -> Unit
) : FlowCollector<Any> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        // Items that are not Retrofit Response objects fail here with a ClassCastException.
        val r = value as Response<*>
        Log.e("code..", "....${r.code()},${r.errorBody()}")
        // A 2xx response with a null body, such as a 204, skips this branch and, not matching any
        // listed code, reaches the final else.
        if (r.isSuccessful && r.body() != null) {
            // A null data field throws NullPointerException at the !!; the cast to K is unchecked,
            // so a type mismatch only shows once onSuccess uses the value.
            onSuccess(flowCollector, (r.body() as EndPointResponse<*>?)?.data!! as K)
        } else if (r.code() == 400 && r.errorBody() == null) {
            throw Throwable("bad_request")
        } else if (r.code() == 400 && r.errorBody() != null) {
            throw Throwable(r.errorBody()?.handleError())
        } else if (r.code() == 401) {
            throw Throwable("unAuthroized")
        } else if (r.code() == 404) {
            throw Throwable("not_found")
        } else if (r.code() == 500) {
            throw Throwable("serverError")
        } else if (r.code() == 503) {
            throw Throwable("maintenanceMode")
        } else {
            Log.e("code", "${r.code()},${r.errorBody()}")
            // Any unlisted code, for example 403 or 502, lands here and throws whatever
            // handleException returns for a message-less Throwable.
            throw handleException(Throwable())
        }
    }
}
