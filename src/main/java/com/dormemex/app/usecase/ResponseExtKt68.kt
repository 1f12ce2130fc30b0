/*
 * Converts a flow of Retrofit responses wrapping EndPointResponse into a flow of T that emits only
 * what onSuccess emits through its collector receiver. Each upstream response is logged first. A
 * successful response with a body then hands its data to onSuccess, and each listed error code
 * throws a Throwable with a fixed message, which ends the returned flow.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.Response

inline fun <reified T> Flow<Response<EndPointResponse<T>>>.suspendOnSuccess(
    crossinline onSuccess: suspend FlowCollector<T>.(T) -> Unit
) = flow<T> {
    collect(object : FlowCollector<Response<EndPointResponse<T>>> {
        override suspend fun emit(value: Response<EndPointResponse<T>>) {


            Log.e("code..", "....${value.code()},${value.errorBody()}")

            // A 2xx response with a null body, such as a 204, matches no branch and falls to else;
            // a body whose data is null makes the !! throw NullPointerException.
            when {
                // a successful response must carry data
                value.isSuccessful && value.body() != null ->
                    onSuccess(this@flow, value.body()?.data!!)

                value.code() == 400 && value.errorBody() == null ->
                    throw Throwable("bad_request")
                value.code() == 400 && value.errorBody() != null ->
                    throw Throwable(message = handleError(value.errorBody()!!))

                value.code() == 401 ->
                    throw Throwable("unAuthroized")
                value.code() == 404 ->
                    throw Throwable("not_found")
                value.code() == 500 ->
                    throw Throwable("serverError")
                value.code() == 503 ->
                    throw Throwable("maintenanceMode")

                else -> {

                    Log.e("code",
                                "${value.code()},${value.errorBody()}")

                    // Any other code, for example 403 or 502, goes to handleException as a bare
                    // Throwable, and its result is thrown.
                    throw  handleException(Throwable())
                }

            }

        }

    })


}
