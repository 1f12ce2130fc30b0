/*
 * Checks each Retrofit Response emitted by a flow. A successful one with a body must hold an
 * EndPointResponse, and its data goes to onSuccess together with the downstream collector. Every
 * other response ends in a throw whose message depends on the status code, and that throw ends the
 * collect started by collectResponse16.
 */
package com.dormemex.app.usecase

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class ResponseCollector16<R> constructor(private val downstream: FlowCollector<R>,private val onSuccess: suspend (FlowCollector<R>, Any?) -> Unit): FlowCollector<Any?> {
    override suspend fun emit(value: Any? ) {
        val response = value as Response<Any>
        Log.e("code..", "...." + response.code() + "," + response.errorBody())
        when {
            // A success with a null body, such as a 204, skips this branch and matches none of the
            // listed codes, so it reaches else.
            response.isSuccessful && response.body() != null -> {
                val data = (response.body() as EndPointResponse<*>).data
                onSuccess(downstream, data)
            }
            response.code() == 401 -> {
                throw Throwable("unAuthroized")
            }
            response.code() == 404 -> {
                throw Throwable("not_found")
            }
            response.code()==400&&(response.errorBody()==null)->{
                throw Throwable("bad_request")
            }
            response.code()==400&&(response.errorBody()!=null)->{
                // The two 400 branches cover every 400 between them; when an error body exists,
                // handleError builds the message from it.
                val error= response.errorBody()?.let { handleError(it) }
                throw Throwable(error)
            }

            response.code() == 500 -> {
                throw Throwable("serverError")
            }
            response.code() == 503 -> {
                throw Throwable("maintenanceMode")
            }
            else -> {
                Log.e("code", response.code().toString() + "," + response.errorBody())
                throw handleException(Throwable())

            }

        }

    }
}
