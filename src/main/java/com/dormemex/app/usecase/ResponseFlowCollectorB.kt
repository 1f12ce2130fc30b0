/*
 * Checks each incoming Retrofit response. A successful response with a body passes its data to
 * onSuccess, with collector as the receiver so that lambda can emit R values. Any other outcome
 * throws and stops the upstream collect.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseFlowCollectorB<T,R>(private val collector: FlowCollector<R>,
                                  private val onSuccess: suspend FlowCollector<R>.(value: T) -> Unit) :
    FlowCollector<Response<EndPointResponse<T>>> {
    override suspend fun emit(value: Response<EndPointResponse<T>>) {
        Log.e("code..", "...." + value.code().toString() + "," + value.errorBody())
        // A body that is null even with a success code drops to the status checks, so a 204 ends
        // in the else branch.
        if (value.isSuccessful && value.body() != null) {
            // A missing data field throws NullPointerException.
            val data = value.body()!!.data!!
            onSuccess.invoke(collector, data)
        } else if (value.code() == 400 && value.errorBody() == null) {
            throw Throwable("bad_request")
        } else if (value.code() == 400 && value.errorBody() != null) {
            throw Throwable(message =
            value.errorBody()?.let { value.errorBody()!!.handleError() })
        } else if (value.code() == 401) {
            throw Throwable("unAuthroized")
        } else if (value.code() == 404) {
            throw Throwable("not_found")
        } else if (value.code() == 500) {
            throw Throwable("serverError")
        } else if (value.code() == 503) {
            throw Throwable("maintenanceMode")
        } else {
            Log.e("code", value.code().toString() + "," + value.errorBody())
            // Any unlisted code, for example 403 or 502, is logged and then thrown.
            throw Throwable().handleException()
        }
    }
}
