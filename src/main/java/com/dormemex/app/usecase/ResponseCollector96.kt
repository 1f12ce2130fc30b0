/*
 * Turns each Retrofit response from an upstream flow into either an onSuccess call or a thrown
 * Throwable. On success, onSuccess receives the downstream collector and the body's data field.
 * Error codes 400, 401, 404, 500 and 503 each get a fixed message. ResponseTransform96 creates one
 * of these for each collection of its source flow.
 */
package com.dormemex.app.usecase

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class ResponseCollector96(
    private val collector: FlowCollector<Any>,
    private val onSuccess: suspend (FlowCollector<Any>, Any) -> Unit
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val response = value as Response<EndPointResponse<Any>?>
        Log.e("code..", "...."+response.code()+","+response.errorBody())
        // Both checks must hold: a 2xx status whose body is null still takes the error path and
        // ends at the generic throw.
        if (response.isSuccessful && null != response.body()) {
            onSuccess(collector, response.body()?.data!!)

        } else {
            when {
                response.code() == 400 -> {
                    // For 400, an existing error body is turned into the message by handleError,
                    // and "bad_request" is used only when there is no body.
                    if (response.errorBody() == null) {
                        throw  Throwable("bad_request")
                    } else {
                        throw Throwable(response.errorBody()?.handleError())
                    }
                }
                response.code() == 401 -> {
                    throw  Throwable("unAuthroized")
                }
                response.code() == 404 -> {
                    throw Throwable("not_found")
                }
                response.code() == 500 -> {
                    throw Throwable("serverError")
                }
                response.code()==503 ->{
                    throw Throwable("maintenanceMode")
                }

            }
            // Only codes outside the when cases get here, because every listed case throws first.
            Log.e("code",response.code().toString()+","+response.errorBody())
            throw Throwable().handleException()

        }
    }
}
