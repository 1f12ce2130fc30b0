/*
 * Maps each response of a contact-us post into its payload for the receiver collector, using the
 * same branch ladder as the other transforms in this package. A successful response with a body
 * emits its data, and every other response throws.
 */
package com.dormemex.app.usecase.menu

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

suspend inline fun FlowCollector<Any>.transformContactUsPost(enable: Flow<Response<EndPointResponse<Any>>>) {
    enable.collect(object : FlowCollector<Response<EndPointResponse<Any>>> {
        override suspend fun emit(response: Response<EndPointResponse<Any>>) {
            Log.e("code..", "...." + response.code().toString() + "," + response.errorBody())
            if (response.isSuccessful && response.body() != null) {
                this@transformContactUsPost.emit(response.body()?.data!!)
            } else if (response.code() == 400 && response.errorBody() == null) {
                throw Throwable("bad_request")
            } else if (response.code() == 400 && response.errorBody() != null) {
                // For a 400 that carries an error body, the message comes from handleError applied
                // to that body rather than from a fixed string, so the caller sees whatever
                // handleError returns.
                throw Throwable(response.errorBody()?.handleError())
            } else if (response.code() == 401) {
                throw Throwable("unAuthroized")
            } else if (response.code() == 404) {
                throw Throwable("not_found")
            } else if (response.code() == 500) {
                throw Throwable("serverError")
            } else if (response.code() == 503) {
                throw Throwable("maintenanceMode")
            } else {
                Log.e("code", "${response.code()},${response.errorBody()}")
                throw Throwable().handleException()
            }
        }
    })
}
