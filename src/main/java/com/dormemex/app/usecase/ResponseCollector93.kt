/*
 * Maps every Retrofit response it receives to one of two outcomes: data unwrapped from
 * EndPointResponse and passed to onSuccess along with the outer collector, or a Throwable whose
 * message names the failing status.
 */
package com.dormemex.app.usecase

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class ResponseCollector93(
    private val collector: FlowCollector<Any?>,
    private val onSuccess: suspend (FlowCollector<Any?>, Any) -> Unit
) : FlowCollector<Response<*>> {
    override suspend fun emit(response: Response<*>) {
        response.apply {
            Log.e("code..", "...." + response.code() + "," + response.errorBody())
            // A 2xx status with a null body, for example 204, fails this test and drops through to
            // the generic throw at the end.
            if (isSuccessful && body() != null) {
                // The cast fails if the body is not an EndPointResponse, and a null data field
                // fails the !! check.
                onSuccess(collector, (body() as EndPointResponse<*>?)?.data!!)
                return
            }


            if (code() == 400 && errorBody() == null) {
                throw Throwable("bad_request")
            }


            // A 400 with an error body takes its message from handleError on that body.
            if (code() == 400 && errorBody() != null) {
                throw Throwable(errorBody()?.handleError())
            }





            if (code() == 401) {
                throw Throwable("unAuthroized")
            }
            if (code() == 404) {
                throw Throwable("not_found")
            }

            if (code() == 500) {
                throw Throwable("serverError")
            }
            if (code() == 503) {
                throw Throwable("maintenanceMode")
            }

            Log.e("code", code().toString() + "," + errorBody().toString())
            throw handleException(Throwable())
        }
    }

}
