/*
 * Unwraps a flow of Retrofit responses and hands each successful EndPointResponse's data, along
 * with the collector, to onSuccess, which alone emits downstream. Error statuses end the flow by
 * throwing.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.Response

// Maps each upstream Retrofit response to its data on success, or to a Throwable named after the HTTP error.
inline fun <T : Any, R> Flow<T>.collectResponse23(
    crossinline onSuccess: suspend (FlowCollector<R>, Any) -> Unit
): Flow<R> = flow {
    // The cast assumes upstream emits Retrofit Response objects; any other value throws a
    // ClassCastException despite the generic T.
    this@collectResponse23.collect { value ->
        val response = (value as Response<*>)
        Log.e("code..","...."+response.code().toString()+","+ response.errorBody())

        if (response.isSuccessful && response.body() != null) {
            // onSuccess is called inside the flow lambda, which is why it must be crossinline.
            onSuccess(this, (response.body() as EndPointResponse<*>?)?.data!!)

        } else if (response.code() == 400 && response.errorBody() == null) {
            throw Throwable("bad_request")
        } else if (response.code() == 400 && response.errorBody() != null) {

            throw Throwable(response.errorBody()?.handleError())


        }

        else if (response.code() == 401) {
            throw Throwable("unAuthroized")
        } else if (response.code() == 404) {
            throw Throwable("not_found")
        } else if (response.code() == 500) {
            throw Throwable("serverError")
        } else if (response.code() == 503) {
            throw Throwable("maintenanceMode")
        } else {

            Log.e("code",""+response.code().toString()+","+response.errorBody())

            // Codes outside the listed ones, such as 403 or 502, land here after being logged
            // again. The thrown object is whatever handleException returns for a Throwable without
            // a message.
            throw handleException(Throwable())
        }
    }
}
