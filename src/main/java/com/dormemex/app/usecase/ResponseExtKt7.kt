package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * This matches suspendOnSuccess branch for branch, except that a successful response may carry no data.
 */
inline fun <reified T> Flow<Response<EndPointResponse<T>>>.suspendOnSuccessNoData(
    crossinline onSuccess: suspend FlowCollector<T>.(T?) -> Unit
) = flow<T> {
    collect(object : FlowCollector<Response<EndPointResponse<T>>> {
        override suspend fun emit(value: Response<EndPointResponse<T>>) {


            Log.e("code..", "....${value.code()},${value.errorBody()}")

            // A thrown Throwable propagates out of collect and ends the returned flow. onSuccess
            // runs for any successful response, with or without data.
            when {
                // a successful response need not carry data
                value.isSuccessful ->
                    onSuccess(this@flow, value.body()?.data)

                value.code() == 400 && value.errorBody() == null ->
                    throw Throwable("bad_request")
                // Only reached with a non-null errorBody, since the null case is caught just
                // above.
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

                    throw  handleException(Throwable())
                }

            }

        }

    })


}
