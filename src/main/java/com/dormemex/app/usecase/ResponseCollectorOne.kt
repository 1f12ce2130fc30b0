/*
 * Unwraps each Retrofit response a flow emits: the data of a successful one goes to onSuccess, run
 * with the downstream collector as receiver, and any other status is thrown as a Throwable that
 * ends the collection.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseCollectorOne(
    private val downstream: FlowCollector<Any>,
    private val onSuccess: suspend FlowCollector<Any>.(Any) -> Unit
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        (value as Response<EndPointResponse<Any>>).apply {
            Log.e("code..", "....${code()},${errorBody()}")
            when {
                // A 204 with no body skips this branch, matches none of the listed codes and
                // reaches else; when data is null, the trailing !! throws instead.
                value.isSuccessful && value.body() != null -> value.body()!!.data?.let {
                    downstream.onSuccess(it)
                }!!
                code()==400 && errorBody()==null-> throw Throwable("bad_request")
                code()==400 && errorBody() != null -> throw Throwable(errorBody()?.handleError())
                code()==401 -> throw Throwable("unAuthroized")
                code()==404 -> throw Throwable("not_found")
                code()==500 -> throw Throwable("serverError")
                code() == 503 -> throw Throwable("maintenanceMode")
                else -> {
                    Log.e("code", "${value.code()},${errorBody()}")
                    throw handleException(Throwable())
                }
            }
        }
    }
}
