/*
 * Turns each Retrofit response from an upstream flow into either a call of onSuccess or a thrown
 * Throwable. A successful response with a body has its data passed to onSuccess, which runs with
 * downstream as its receiver and so can emit there. Any other response makes emit throw, which
 * ends collection of the upstream flow.
 */
package com.dormemex.app.usecase

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class FirstSuccessTransformCollector<T, R>(
    private val downstream: FlowCollector<R>,
    private val onSuccess: suspend FlowCollector<R>.(T) -> Unit
) : FlowCollector<Response<EndPointResponse<T>>> {
    override suspend fun emit(value: Response<EndPointResponse<T>>) {
        val response: Response<EndPointResponse<T>> = value
        Log.e("code..", "...." + response.code() + "," + response.errorBody())
        // A 2xx response whose body is null fails this test and matches none of the listed codes,
        // so it lands in the last branch; for example, a 204 with no body ends in handleException.
        if (response.isSuccessful && response.body() != null) {
            val onSuccessResponse: T = response.body()?.data!!
            onSuccess(downstream, onSuccessResponse)
        } else if (response.code() == 400 && response.errorBody() == null) {
            throw Throwable("bad_request")
        } else if (response.code() == 400 && response.errorBody() != null) {
            val error = response.errorBody()?.let { handleError(it) }
            throw Throwable(error)
        } else if (response.code() == 401) {
            throw Throwable("unAuthroized")
        } else if (response.code() == 404) {
            throw Throwable("not_found")
        } else if (response.code() == 500) {
            throw Throwable("serverError")
        } else if (response.code() == 503) {
            throw Throwable("maintenanceMode")
        } else {
            Log.e("code", "" + response.code() + "," + response.errorBody())
            throw handleException(Throwable())
        }
    }
}
