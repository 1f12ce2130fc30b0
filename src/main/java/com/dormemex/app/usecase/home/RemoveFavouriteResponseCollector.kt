/*
 * Checks responses whose envelope data is typed Any. A 2xx reply with a body has its data emitted
 * to the wrapped collector. Error statuses become Throwables with fixed messages, except a 400
 * with an error body, whose message comes from handleError. The collector is built per call by
 * removeFavouriteTransform.
 */
package com.dormemex.app.usecase.home

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class RemoveFavouriteResponseCollector(private val collector: FlowCollector<Any>):FlowCollector<Response<EndPointResponse<Any>>>{

    override suspend fun emit(response: Response<EndPointResponse<Any>>) {

        Log.e("code..","...."+response.code().toString()+","+response.errorBody())
        if (response.isSuccessful && response.body() != null) {
            // Even though data is typed Any, it must be non-null, or the !! operator throws.
            collector.emit(response.body()?.data!!)
            return
        }
        else if (response.code() ==  400 && response.errorBody() == null) {
            throw Throwable("bad_request")
        }
        else if (response.code() ==  400 && response.errorBody() != null) {
            throw Throwable(response.errorBody()?.handleError())
        }
        else if (response.code() == 401) {
            throw Throwable("unAuthroized")

        }
        else if (response.code() == 404) {
            throw Throwable("not_found")
        }
        else if (response.code() == 500) {
            throw Throwable("serverError")
        }
        else if (response.code() == 503) {
            throw Throwable("maintenanceMode")

        }
        Log.e("code",response.code().toString()+","+response.errorBody())

        // Every code that no branch above matches ends here, for example a 302 or a 429.
        throw handleException(Throwable())
    }

}
