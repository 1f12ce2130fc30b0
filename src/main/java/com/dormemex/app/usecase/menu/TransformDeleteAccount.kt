/*
 * Handles responses to an account deletion. The data of a successful response with a body goes to
 * the receiver collector, and any other response is turned into a thrown Throwable. Each response
 * is logged once before any branch is taken, and failures with no case of their own are logged a
 * second time.
 */
package com.dormemex.app.usecase.menu

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

suspend inline fun FlowCollector<Any>.transformDeleteAccount(enable: Flow<Response<EndPointResponse<Any>>>) {
    enable.collect(object : FlowCollector<Response<EndPointResponse<Any>>> {
        override suspend fun emit(response: Response<EndPointResponse<Any>>) {
            // Logged at error level for every response, success included, with the code and the
            // raw error body object.
            Log.e("code..", "...." + response.code().toString() + "," + response.errorBody())
            if (response.isSuccessful && response.body() != null) {
                this@transformDeleteAccount.emit(response.body()?.data!!)
            } else if (response.code() == 400 && response.errorBody() == null) {
                throw Throwable("bad_request")
            } else if (response.code() == 400 && response.errorBody() != null) {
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
                // Codes with no case of their own, such as 302 or 502, end here after this second
                // log line.
                throw Throwable().handleException()
            }
        }
    })
}
