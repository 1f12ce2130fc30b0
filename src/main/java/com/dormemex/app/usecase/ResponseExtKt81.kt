/*
 * Collects a flow of Retrofit responses through Collector81, which passes the data field of each
 * successful body to onSuccess with the caller's collector as receiver, so onSuccess decides what
 * reaches downstream. Any failed response is thrown as a Throwable, which ends collection and
 * propagates out of invoke.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class Collector81<T : Any>(
    private val collector: FlowCollector<T>,
    private val onSuccess: suspend FlowCollector<T>.(T) -> Unit
) : FlowCollector<Response<EndPointResponse<T>>> {

    override suspend fun emit(response: Response<EndPointResponse<T>>) {
        Log.e("code..","...."+response.code()+","+response.errorBody())
        // A 2xx response with a null body still takes the else branch; for example, a 204 with no
        // body matches no listed code and reaches the final throw.
        if (response.isSuccessful && response.body()!= null) {
            onSuccess(collector, response.body()?.data!!)
        }
        else {
            if(response.code() == 400 && response.errorBody() == null){
                throw Throwable("bad_request")
            }
            else if(response.code() == 400 && response.errorBody() != null){
                // This branch is reached only for a 400 that has an error body, and the message
                // comes from that body's handleError.
                throw Throwable(response.errorBody()?.handleError())
            }
            else if (response.code() == 401){
                throw Throwable("unAuthroized")
            }
            else if(response.code() == 404){
                throw Throwable("not_found")
            }
            else if(response.code() == 500){
                throw Throwable("serverError")
            }
            else if(response.code() == 503){
                throw Throwable("maintenanceMode")
            }
            else {
                Log.e("code",response.code().toString()+","+response.errorBody())
                throw handleException(Throwable())
            }
        }
    }
}

class ResponseExtKt81<T : Any>(
    private val flow: Flow<Response<EndPointResponse<T>>>,
    private val onSuccess: suspend FlowCollector<T>.(T) -> Unit
) {

    suspend operator fun invoke(collector: FlowCollector<T>) {
        flow.collect(Collector81(collector, onSuccess))
    }
}
