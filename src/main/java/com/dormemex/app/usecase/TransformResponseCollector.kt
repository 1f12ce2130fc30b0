/*
 * Routes each upstream value, taken as a Retrofit Response, by HTTP status: a successful response
 * with a body goes unchanged to onSuccess with the wrapped collector, and any other response
 * throws, ending collection.
 */
package com.dormemex.app.usecase

import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Passes the whole response body on success, otherwise throws an error named after the HTTP status.
internal class TransformResponseCollector<T> constructor(private val collector:
        FlowCollector<T>, private val onSuccess: suspend (p: FlowCollector<T>,
        f: Any) -> Unit) : FlowCollector<T> {
        override suspend fun emit(value: T) {
                // Type arguments are erased, so this cast only checks that the value is a
                // Response.
                val response = value as Response<T>
                if (response.isSuccessful && response.body() != null) {
                        // The body is passed whole, not unwrapped to an EndPointResponse data
                        // field.
                        onSuccess(collector, response.body() as Any)
                } else if (response.code() == 400 && response.errorBody() == null)
                        throw Throwable("bad_request")
                else if (response.code() == 400 && response.errorBody() != null) throw
                        Throwable(response.errorBody()?.handleError())
                else if (response.code() == 401) throw Throwable("unAuthroized")
                else if (response.code() == 404) throw Throwable("not_found")
                else if (response.code() == 500) throw Throwable("serverError")
                else if (response.code() == 503) throw Throwable("maintenanceMode")
                else {
                        // Unlike the logging collectors, unlisted codes go straight to
                        // handleException.
                        throw handleException(Throwable())
                }
        }
}
