/*
 * Adapts a flow of raw Retrofit responses: each value is cast to a response wrapping
 * EndPointResponse, and a successful one hands its data to onSuccess with the downstream
 * collector, while a failing status ends the flow with a thrown Throwable.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Passes the data of a successful response to [onSuccess] and turns
 * error status codes into throwables.
 */
class TransformResponseDataCollector<T>(
    private val flowCollector: FlowCollector<T>,
    private val onSuccess: suspend (FlowCollector<T>, T) -> Unit
) : FlowCollector<Any> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        // The cast checks only the Response class, since generics are erased, so a non-Response
        // value throws ClassCastException here.
        value as Response<EndPointResponse<T>>
        Log.e("code..", "...." + value.code() + "," + value.errorBody())
        if (value.isSuccessful && value.body() != null) {
            // A successful body whose data is null still fails, through the non-null assertion.
            onSuccess(flowCollector, value.body()?.data!!)

        }
        else if (value.code() == 400 && value.errorBody() == null) {
            throw Throwable("bad_request")
        }
        else if (value.code() == 400 && value.errorBody() != null) {
            // The message comes from handleError on the error body instead of a fixed string.
            throw Throwable(value.errorBody()?.handleError())
        }
        else if (value.code() == 401) {
            throw Throwable("unAuthroized")
        }
        else if (value.code() == 404) {
            throw Throwable("not_found")
        }

        else if (value.code() == 500) {
            throw Throwable("serverError")
        }
        else if (value.code() == 503) {
            throw Throwable("maintenanceMode")
        }
        else {
            Log.e("code", value.code().toString()+","+value.errorBody())
            // Any status not matched above, for example 403, ends up here.
            throw Throwable().handleException()
        }
    }
}
