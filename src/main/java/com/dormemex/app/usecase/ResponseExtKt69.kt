/*
 * Works like suspendOnSuccess but for endpoints whose data is a list. onSuccess receives the whole
 * List<T>, while its FlowCollector receiver emits single T items, so the returned flow carries
 * only the items onSuccess chooses to emit. Every response is logged before the branches run, and
 * each error code throws a Throwable that ends collection.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.Response

inline fun <reified T> Flow<Response<EndPointResponse<List<T>>>>.suspendOnSuccessList(
    crossinline onSuccess: suspend FlowCollector<T>.(List<T>) -> Unit
) = flow<T> {
    collect(object : FlowCollector<Response<EndPointResponse<List<T>>>> {
        override suspend fun emit(value: Response<EndPointResponse<List<T>>>) {


            Log.e("code..", "....${value.code()},${value.errorBody()}")

            // Only the first branch reaches onSuccess. A 2xx response without a body skips it and
            // lands in else, and a null list in the body makes the !! throw NullPointerException.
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

                    // Codes not listed above, such as 403, end here, and whatever handleException
                    // returns is thrown.
                    throw  handleException(Throwable())
                }

            }

        }

    })


}
