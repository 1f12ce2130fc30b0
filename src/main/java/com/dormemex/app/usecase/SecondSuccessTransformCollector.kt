/*
 * Checks each Retrofit response collected from an upstream flow. When the call succeeded with a
 * body, its data goes to onSuccess with downstream as receiver; otherwise a Throwable is thrown
 * from emit. The failure cases sit under a single else and are tested in a fixed order of status
 * codes, and the first throw stops collection of the upstream.
 */
package com.dormemex.app.usecase

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class SecondSuccessTransformCollector<T, R>(
    private val downstream: FlowCollector<R>,
    private val onSuccess: suspend FlowCollector<R>.(T) -> Unit
) : FlowCollector<Response<EndPointResponse<T>>> {
    override suspend fun emit(value: Response<EndPointResponse<T>>) {
        val response: Response<EndPointResponse<T>> = value
        Log.e("code..", "...." + response.code() + "," + response.errorBody())

        if (response.isSuccessful && response.body() != null) {

            // data is asserted non-null, so a successful body that carries null data throws a
            // NullPointerException instead of reaching onSuccess.
            val onSuccessResponse: T = response.body()?.data!!
            onSuccess(downstream, onSuccessResponse)

        } else {
            if (response.code() == 400 && response.errorBody() == null) {

                throw Throwable("bad_request")

            } else if (response.code() == 400 && response.errorBody() != null) {


                var errorString2 = response.errorBody()?.let { handleError(it) }
                throw Throwable(errorString2)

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
}
