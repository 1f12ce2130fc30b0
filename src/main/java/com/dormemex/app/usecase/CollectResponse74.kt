/*
 * Unwraps each Retrofit response from flow inside an outer flow. A successful response with a body
 * passes its envelope's data to onSuccess. Any other response stops collection by throwing a
 * Throwable chosen by its status code.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Collects [flow] of responses: the data of a successful response is handed to [onSuccess] on this collector,
 * any other response is turned into a thrown error matching its status code.
 */
suspend inline fun <T> FlowCollector<T>.collectResponse74(flow: Flow<T>, crossinline onSuccess: suspend FlowCollector<T>.(T) -> Unit) {
    flow.collect(object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Each upstream value is treated as Response<EndPointResponse<*>>, whatever T is
            // declared as.
            val value = value as Response<EndPointResponse<*>>
            Log.e("code..","...."+value.code()+","+value.errorBody())
            if (value.isSuccessful && value.body()!=null) {
                // this@ makes the outer collector the receiver of onSuccess, so onSuccess can emit
                // downstream.
                this@collectResponse74.onSuccess((value.body()?.data!! as T))
            } else {
                // Checks run top to bottom. A 400 splits on whether an error body exists, and any
                // code not listed, such as 403, reaches the final branch.
                if (value.code() == 400 && value.errorBody() == null) throw Throwable("bad_request")
                else if (value.code()==400 && value.errorBody()!=null) throw Throwable(value.errorBody()?.handleError())
                else if (value.code()==401) throw Throwable("unAuthroized")
                else if (value.code() == 404) throw Throwable("not_found")
                else if (value.code() == 500) throw Throwable("serverError")
                else if (value.code() == 503) throw Throwable("maintenanceMode")
                else {
                    Log.e("code",value.code().toString()+","+value.errorBody())
                    throw Throwable().handleException()
                }

            }
        }
    })
}
