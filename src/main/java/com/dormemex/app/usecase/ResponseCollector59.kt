/*
 * Handles untyped responses with the same status-code branching, passing the data field as Any? to
 * onSuccess along with the downstream collector. Failing responses stop collection by throwing a
 * Throwable whose message depends on the code.
 */
package com.dormemex.app.usecase

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class ResponseCollector59(private val collector: FlowCollector<Any?>, private val onSuccess: suspend (FlowCollector<Any?>, Any?) -> Unit,) : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        Log.e("code..","...."+value.code()+","+ value.errorBody())
        when {
            value.isSuccessful && value.body() != null -> {
                // The cast fails with ClassCastException if the body is not an EndPointResponse. A
                // null data field reaches onSuccess unchanged.
                val data = (value.body() as EndPointResponse<*>?)?.data
                onSuccess.invoke(collector, data)
                return
            }
            value.code() == 400 && value.errorBody() == null -> {
                throw Throwable("bad_request")
            }
            value.code() == 400 && value.errorBody() != null -> {
                val errorMessage = value.errorBody()?.let { body -> body.handleError() }
                throw Throwable(errorMessage)
            }
            value.code() == 401  -> {
                throw Throwable("unAuthroized")
            }
            value.code() == 404  -> {
                throw Throwable("not_found")
            }
            value.code() == 500  -> {
                throw Throwable("serverError")
            }
            value.code() == 503  -> {
                throw Throwable("maintenanceMode")
            }

        }
        // Unmatched codes and bodiless successes end here, throwing the result of handleException
        // on an empty Throwable.
        Log.e("code",value.code().toString()+","+value.errorBody())
        throw handleException(Throwable())
    }
}
