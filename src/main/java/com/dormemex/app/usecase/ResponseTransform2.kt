/*
 * Collects an upstream flow of Retrofit responses and, for each successful response with a body,
 * passes its unwrapped data together with the downstream collector to the onSuccess callback. Any
 * other response ends collection by throwing a Throwable chosen by status code.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseTransform2<T:Any>(private val thisTransform: Flow<T>, private val onSuccess: suspend (collector: FlowCollector<T>, T)->Unit ) {

    suspend operator fun invoke(collector: FlowCollector<T>) {
        thisTransform.collect(object : FlowCollector<T> {

            override suspend fun emit(value: T) {
                // Upstream items must be Response objects; any other item makes this cast throw
                // ClassCastException.
                value as Response<*>
                Log.e("code..", "....${value.code()},${value.errorBody()}")
                if (value.isSuccessful && value.body() != null) {
                    // The body is read as an EndPointResponse and its data field is passed on; a
                    // null data field throws NullPointerException here.
                    onSuccess(collector, (value.body() as EndPointResponse<*>?)?.data!! as T)

                } else if (value.code() == 400 && value.errorBody() == null) {
                    throw Throwable("bad_request")
                } else if (value.code() == 400 && value.errorBody() != null) {
                    // The message comes from handleError applied to the error body.
                    throw Throwable(value.errorBody()?.handleError())
                } else if (value.code() == 401) {
                    throw Throwable("unAuthroized")
                } else if (value.code() == 404) {
                    throw Throwable(("not_found"))
                } else if (value.code() == 500) {
                    throw Throwable(("serverError"))
                } else if (value.code() == 503) {
                    throw Throwable(("maintenanceMode"))
                } else {
                    // Codes not matched above, such as 403 or 502, reach this branch.
                    Log.e("code", "${value.code()},${value.errorBody()}")
                    throw Throwable().handleException()

                }
            }
        })
    }
}
