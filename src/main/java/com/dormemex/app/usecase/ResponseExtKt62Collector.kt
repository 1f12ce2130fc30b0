/*
 * Holds the same status-to-outcome rules as a FlowCollector, so it can be passed directly to a
 * flow's collect. Each emitted Response is logged. Successful bodies give their EndPointResponse
 * data to onSuccess, and other responses throw.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseExtKt62Collector(private val collector: FlowCollector<Any?>, private val onSuccess: suspend FlowCollector<Any?>.(Any) -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(response: Any?) {
        val response = (response) as Response<Any>
        Log.e("code..", "...." + response.code().toString() + "," + response.errorBody())
        if (response.isSuccessful && response.body() != null) {
            // The stored collector, not this object, is the receiver, so any emit inside onSuccess
            // goes to that collector.
            onSuccess(collector,
                (response.body() as EndPointResponse<Any>?)?.data!!
            )
        } else if (response.code() == 400 && response.errorBody() == null) {
            throw Throwable("bad_request")
        } else if (response.code() == 400 && response.errorBody() != null) {
            // Only a 400 that carries an error body derives its message through handleError; the
            // other codes use fixed strings.
            val y=response.errorBody()?.let {
                handleError(it)
            }
            throw Throwable(y)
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
            // Codes not matched above, including a 2xx with a null body, throw whatever
            // handleException returns for an empty Throwable.
            throw handleException(Throwable())
        }
    }
}
