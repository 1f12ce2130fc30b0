/*
 * Turns a flow of Retrofit responses wrapping EndPointResponse into a new cold flow that collects
 * the upstream when it is itself collected. A response that is successful and has a non-null body
 * hands its data to onSuccess, which runs as a FlowCollector<R?> and so can emit results
 * downstream. Any other response ends the flow by throwing a Throwable whose message is picked by
 * status code. The three functions differ only in how nullable the data given to onSuccess is.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * The data is forced non-null with !!, so a successful body whose data is null throws
 * NullPointerException instead of calling onSuccess.
 */
fun <T: Any, R : Any> Flow<Response<EndPointResponse<T>>>.collectResponse(onSuccess: suspend FlowCollector<R?>.(model: T) -> Unit) = flow {
    collect { response ->
        Log.e("code..", "...." + response.code() + ","+response.errorBody())
        if (response.isSuccessful && response.body() != null)
            onSuccess(response.body()?.data!!)
        else {
            // A 400 is split on whether an error body exists. With one, the message is whatever
            // handleError returns for it, and without one it is "bad_request".
            if(response.code()==400 && response.errorBody()==null)
                throw Throwable("bad_request")
            else if(response.code()==400 && response.errorBody()!=null)
                throw Throwable(response.errorBody()?.handleError())
            else if(response.code()==401 )
                throw Throwable("unAuthroized")
            else if(response.code()==404  )
                throw Throwable("not_found")
            else if( response.code()==500 )
                throw Throwable("serverError")
            else if (response.code() == 503)
                throw Throwable("maintenanceMode")
            else {
                // This branch also catches 2xx responses with a null body, such as a 204, since
                // they fail the success check but match no listed code.
                Log.e("code",response.code().toString()+","+response.errorBody())
                throw handleException(Throwable())
            }
        }

    }
}

/**
 * Unlike collectResponse, the data is passed as-is, so onSuccess receives T? and must handle null
 * itself.
 */
fun <T: Any, R : Any> Flow<Response<EndPointResponse<T>>>.collectResponse2(onSuccess: suspend FlowCollector<R?>.(model: T?) -> Unit) = flow {
    collect { response ->
        Log.e("code..", "...." + response.code() + ","+response.errorBody())
        if (response.isSuccessful && response.body() != null)
            onSuccess(response.body()?.data)
        else {
            if(response.code()==400 && response.errorBody()==null)
                throw Throwable("bad_request")
            else if(response.code()==400 && response.errorBody()!=null)
                throw Throwable(response.errorBody()?.handleError())
            else if(response.code()==401 )
                throw Throwable("unAuthroized")
            else if(response.code()==404  )
                throw Throwable("not_found")
            else if( response.code()==500 )
                throw Throwable("serverError")
            else if (response.code() == 503)
                throw Throwable("maintenanceMode")
            else {
                Log.e("code",response.code().toString()+","+response.errorBody())
                throw handleException(Throwable())
            }
        }

    }
}

/**
 * Same as collectResponse2, except that T may itself be a nullable type.
 */
fun <T: Any?, R : Any> Flow<Response<EndPointResponse<T>>>.collectResponse3(onSuccess: suspend FlowCollector<R?>.(model: T?) -> Unit) = flow {
    collect { response ->
        Log.e("code..", "...." + response.code() + ","+response.errorBody())

        if (response.isSuccessful && response.body() != null)
            onSuccess(response.body()?.data)
        else {
            if(response.code()==400 && response.errorBody()==null)
                throw Throwable("bad_request")
            else if(response.code()==400 && response.errorBody()!=null)
                throw Throwable(response.errorBody()?.handleError())
            else if(response.code()==401 )
                throw Throwable("unAuthroized")
            else if(response.code()==404  )
                throw Throwable("not_found")
            else if( response.code()==500 )
                throw Throwable("serverError")
            else if (response.code() == 503)
                throw Throwable("maintenanceMode")
            else {
                Log.e("code",response.code().toString()+","+response.errorBody())
                throw handleException(Throwable())
            }
        }

    }
}
