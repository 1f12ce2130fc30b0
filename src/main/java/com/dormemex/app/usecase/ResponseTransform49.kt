/*
 * Turns each Retrofit response from flowResponse into work on the surrounding FlowCollector. A
 * successful response with a body hands its data to onSuccess, which runs with the outer collector
 * as receiver so it can emit R values. Any other response throws, which ends the collection and
 * reaches the caller of transformResponse49.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import java.net.HttpURLConnection

internal suspend fun <T, R> FlowCollector<R>.transformResponse49(
    flowResponse: Flow<Response<EndPointResponse<T>>>, onSuccess: suspend FlowCollector<R>.(data: T) -> Unit
) {
    flowResponse.collect(object : FlowCollector<Response<EndPointResponse<T>>> {
        override suspend fun emit(response: Response<EndPointResponse<T>>) {
            Log.e("code..","...."+response.code()+","+response.errorBody())

            // The data is forced non-null with !!, so a success whose data is null throws here. A
            // 2xx with no body, such as a 204, skips this branch and ends up in the final else.
            if (response.isSuccessful && response.body() != null) {
                onSuccess.invoke(this@transformResponse49, response.body()?.data!!)
            }
            else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST && response.errorBody() == null) {
                throw Throwable("bad_request")
            }else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST && response.errorBody() != null) {
                val error = response.errorBody()?.let { it.handleError() }
                throw Throwable(error)
            }
            else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw Throwable("unAuthroized")
            }
            else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                throw Throwable("not_found")
            }
            else if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                throw Throwable("serverError")
            }
            else if (response.code() == 503) {
                throw Throwable("maintenanceMode")
            }
            else {
                Log.e("code",response.code().toString()+","+response.errorBody())
                throw handleException(Throwable())
            }
        }
    })
}
