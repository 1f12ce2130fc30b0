/*
 * Maps each Retrofit response from an upstream flow either to an onSuccess call, made on the
 * downstream collector with the response's data, or to a thrown Throwable chosen by status code.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseCollectorThree(
    private val downstream: FlowCollector<Any>,
    private val onSuccess: suspend FlowCollector<Any>.(Any) -> Unit
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        value as Response<EndPointResponse<Any>>
        Log.e("code..", "....${value.code()},${value.errorBody()}")
        when {
            // Checked before the status codes, so a successful response with a body throws here
            // only when its data is null and the trailing !! fails.
            value.isSuccessful && value.body() != null -> value.body()!!.data?.let {
                downstream.onSuccess(it)
            }!!
            // A 400 is split on whether an error body is present; when one is, its handleError
            // result becomes the message.
            value.code()==400 && value.errorBody()==null-> throw Throwable("bad_request")
            value.code()==400 && value.errorBody() != null -> throw Throwable(value.errorBody()?.handleError())
            value.code()==401 -> throw Throwable("unAuthroized")
            value.code()==404 -> throw Throwable("not_found")
            value.code()==500 -> throw Throwable("serverError")
            value.code() == 503 -> throw Throwable("maintenanceMode")
            else -> {
                Log.e("code", "${value.code()},${value.errorBody()}")
                throw handleException(Throwable())
            }
        }
    }
}
