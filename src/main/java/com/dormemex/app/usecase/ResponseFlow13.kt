/*
 * Unwraps each value of the upstream flow as a Retrofit Response and passes the EndPointResponse
 * data of a successful one to onSuccess, with the collector given to invoke as its receiver. Any
 * other response becomes a thrown Throwable whose message depends on the status code. The throw
 * ends collection and reaches invoke's caller.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseFlow13(private val tThisTransformany: Flow<Any?> , private val onSuccess: suspend FlowCollector<Any?> .(Any) -> Unit) {

    suspend operator fun invoke(tThisCollectany: FlowCollector<Any?> ) {
        tThisTransformany.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) = onSuccess(tThisCollectany, run {
                // Any emitted value that is not a Response fails here with ClassCastException.
                val it = value as Response<*>
                Log.e("code..","...."+it.code()+","+it.errorBody())

                // Success needs both a 2xx code and a non-null body, and a null data field makes
                // the !! throw.
                if (it.isSuccessful && it.body()!=null)
                    (it.body() as EndPointResponse<*>).data!!
                else if (it.code() == 400 && it.errorBody() == null)
                    throw Throwable("bad_request")


                else if (it.code() == 400 && it.errorBody() != null)
                    throw Throwable(it.errorBody()?.handleError())
                else if (it.code() == 401)
                    throw Throwable("unAuthroized")
                else if (it.code() == 404)
                    throw Throwable("not_found")
                else if (it.code() == 500)
                    throw Throwable("serverError")
                else if (it.code() == 503)
                    throw Throwable("maintenanceMode")
                else {
                    Log.e("code",it.code().toString()+","+it.errorBody())
                    throw Throwable().handleException()
                }
            })
        })
    }
}
