/*
 * Takes each Retrofit response that a source flow emits and either calls onSuccess with the data
 * field of its EndPointResponse body, or throws a Throwable whose message names the failing
 * status. ResponseSuccessFlow66 collects its source through this class, so any throw stops that
 * collection and propagates to the outer collector.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseCollector66<R>(
    private val collector: FlowCollector<R>,
    private val onSuccess: suspend FlowCollector<R>.(Any) -> kotlin.Unit
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Anything emitted that is not a Response throws ClassCastException here.
        val response = value as Response<*>
        Log.e("code..", "...." + response.code() + "," + response.errorBody())

        when {
            // The success path needs both a 2xx code and a non-null body.
            response.isSuccessful && response.body() != null -> {
                val successData = (response.body() as EndPointResponse<Any>?)?.data
                collector.onSuccess(successData!!)
            }
            response.code() == 400 && response.errorBody() == null -> throw Throwable("bad_request")

            response.code() == 400 && response.errorBody() != null -> throw Throwable(
                response.errorBody()?.let {
                    handleError(it)
                }
            )

            response.code() == 401 -> {
                throw Throwable("unAuthroized")
            }
            response.code() == 404 -> throw Throwable("not_found")

            response.code() == 500 -> throw Throwable("serverError")
            response.code() == 503 -> throw Throwable("maintenanceMode")


            else -> {
                Log.e("code", response.code().toString() + "," + response.errorBody())
                // Any code not matched above ends here, for example 403, 502, or a 204 with no
                // body.
                throw  handleException(Throwable())
            }
        }
    }


}
