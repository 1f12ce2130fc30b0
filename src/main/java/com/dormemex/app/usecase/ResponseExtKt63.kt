/*
 * Collects a flow of Retrofit responses and turns each one into a success callback or an
 * exception. Every element is cast to Response and its code logged. A 2xx with a body has its
 * EndPointResponse data passed to onSuccess, with the caller's collector as receiver. Other codes
 * raise a Throwable that aborts collection and propagates out of invoke.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseExtKt63(private val thisTransform: Flow<Any?>, private val onSuccess: suspend FlowCollector<Any?>.(Any) -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val outerCollector = collector
        val successBlock = onSuccess
        // A throw inside this emit cancels the rest of thisTransform, so one failed response ends
        // the whole call.
        this@ResponseExtKt63.thisTransform.collect(object : FlowCollector<Any?> {
            override suspend fun emit(response: Any?) {
                // An element that is not a Response fails this cast with ClassCastException.
                val response = (response) as Response<Any>
                Log.e("code..", "...." + response.code().toString() + "," + response.errorBody())
                if (response.isSuccessful && response.body() != null) {
                    val x = (response.body() as EndPointResponse<Any>?)?.data
                    // x is non-null only when the body's data field is set; a null data throws
                    // here instead of reaching the block.
                    successBlock(outerCollector, x!!)
                } else if (response.code() == 400 && response.errorBody() == null) {
                    throw Throwable("bad_request")
                } else if (response.code() == 400 && response.errorBody() != null) {
                    val x = response.errorBody()?.let {
                        handleError(it)
                    }
                    throw Throwable(x)
                } else if (response.code() == 401) {
                    throw Throwable("unAuthroized")
                } else if (response.code() == 404) {
                    throw Throwable("not_found")
                } else if (response.code() == 500) {
                    throw Throwable("serverError")
                } else if (response.code() == 503) {
                    throw Throwable("maintenanceMode")
                } else {
                    Log.e("code", response.code().toString() + "," + response.errorBody())
                    // Reached by unlisted codes such as 403 and by a 2xx whose body is null.
                    throw handleException(Throwable())

                }
            }
        })

    }
}
