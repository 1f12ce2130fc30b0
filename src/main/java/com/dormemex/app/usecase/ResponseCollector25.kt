/*
 * Unwraps responses the same way as the other collectors, except that the payload type is
 * nullable: a successful response with a body passes its EndPointResponse data to onSuccess as it
 * is, so a null data field reaches the callback instead of throwing.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseCollector25<Data>(
    private val collector: FlowCollector<Data?>,
    private val onSuccess: suspend FlowCollector<Data?>.(value: Data?) -> Unit
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a Response makes this cast throw a ClassCastException.
        value as Response<*>
        Log.e("code..", "...." +value.code()+","+ value.errorBody())

        if (value.isSuccessful&&value.body()!=null) {
            val data =
                (value.body() as EndPointResponse<Data>?)?.data

            onSuccess.invoke(collector, data)
        } else {
            // A 400 with an error body throws with whatever message handleError produces from that
            // body, while a 400 without one uses a fixed message.
            if (value.code() == 400 && value.errorBody() == null) {
                throw Throwable("bad_request")
            } else if (value.code() == 400 && value.errorBody()!= null) {
                val errorBody = value.errorBody()
                throw Throwable( errorBody?.handleError())
            }
            else if (value.code() == 401) {
                throw Throwable("unAuthroized")
            }
            else if (value.code() == 404) {
                throw Throwable("not_found")
            }
            else if (value.code() == 500) {
                throw Throwable("serverError")
            }
            else if (value.code() == 503) {
                throw Throwable("maintenanceMode")
            } else {
                Log.e("code", value.code().toString()+","+value.errorBody())
                throw handleException(Throwable())
            }
        }
    }

}
