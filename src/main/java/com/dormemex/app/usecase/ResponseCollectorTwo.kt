/*
 * Filters the responses a flow emits: successful data is handed to onSuccess with the downstream
 * collector as receiver, and failure statuses become Throwables that stop the collection.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseCollectorTwo(
    private val downstream: FlowCollector<Any>,
    private val onSuccess: suspend FlowCollector<Any>.(Any) -> Unit
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        value as Response<EndPointResponse<Any>>
        Log.e("code..", "....${value.code()},${value.errorBody()}")
        when {
            value.isSuccessful && value.body() != null -> value.body()!!.data?.let {
                downstream.onSuccess(it)
            }!!
            value.code()==400 && value.errorBody()==null-> throw Throwable("bad_request")
            value.code()==400 && value.errorBody() != null -> throw Throwable(value.errorBody()?.handleError())
            value.code()==401 -> throw Throwable("unAuthroized")
            value.code()==404 -> throw Throwable("not_found")
            value.code()==500 -> throw Throwable("serverError")
            value.code() == 503 -> throw Throwable("maintenanceMode")
            else -> {
                Log.e("code", "${value.code()},${value.errorBody()}")
                // Any status not listed above lands here, for example a 302 or a 200 with a null
                // body; what is thrown comes from handleException.
                throw handleException(Throwable())
            }
        }
    }
}
