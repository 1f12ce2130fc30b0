/*
 * Unwraps each upstream Retrofit Response. For a successful body, the data of the EndPointResponse
 * goes to onSuccess with the downstream collector, and onSuccess decides what to emit. Any other
 * response ends collection by throwing a Throwable whose message is an error key picked by status
 * code. The matching transform class collects its source flow into this collector.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseCollector34(
    private val collector: FlowCollector<Any?>,
    private val onSuccess: suspend (FlowCollector<Any?>, Any) -> Unit
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        val response: Response<Any?> = value as Response<Any?>

        Log.e("code..", "...." + response.code() + "," + response.errorBody())
        if (response.isSuccessful && response.body() != null) onSuccess(
            collector,
            (response.body() as EndPointResponse<*>?)?.data!!
        )
        else {
            // Failed responses are turned into error keys by status code
            when {
                response.code() == 400 && response.errorBody() == null ->
                    throw Throwable("bad_request")
                response.code() == 400 && response.errorBody() != null->
                    throw Throwable(response.errorBody()?.let {
                        handleError(
                            it
                        )
                    })
                response.code() == 401->
                    throw Throwable("unAuthroized")
                response.code() == 404 ->
                    throw Throwable("not_found")
                response.code() == 500 ->
                    throw Throwable("serverError")
                response.code() == 503 ->
                    throw Throwable("maintenanceMode")
               else ->
                {
                    Log.e("code", response.code().toString()+","+response.errorBody())
                    throw handleException(Throwable())
                }

            }
        }
    }
}
