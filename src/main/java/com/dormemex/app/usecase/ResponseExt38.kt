/*
 * Converts a flow of Retrofit responses wrapping EndPointResponse into a cold flow of R. A
 * successful response with a body passes its data and the downstream collector to onSuccess, which
 * emits as it chooses. Every other response stops collection by throwing a Throwable keyed to its
 * status code.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.Response

fun <T, R> Flow<Response<EndPointResponse<T>>>.responseFlow38(onSuccess:  suspend (FlowCollector<R>, T) -> Unit) = flow {
    collect { response: Response<EndPointResponse<T>> ->
        Log.e("code..","...."+response.code()+","+response.errorBody())
        if (response.isSuccessful && response.body()!=null){
            val data = response.body()?.data
            // The !! throws if the body's data is null, so onSuccess never receives null.
            onSuccess(this, data!!)
        }
        else if (response.code()==400 && response.errorBody()==null){
            throw Throwable("bad_request")
        }else if (response.code()==400 && response.errorBody()!=null){
            throw Throwable(response.errorBody()?.let { handleError(it) })
        }else if (response.code()==401){
            throw Throwable("unAuthroized")
        }else if (response.code()==404){
            throw Throwable("not_found")
        }else if (response.code()==500){
            throw Throwable("serverError")
        }else if (response.code()==503){
            throw Throwable("maintenanceMode")
        }else {
            Log.e("code",""+response.code()+","+response.errorBody())
            // Unmatched statuses land here, such as 403, or a 200 whose body is null.
            throw handleException(Throwable())
        }
    }
}
