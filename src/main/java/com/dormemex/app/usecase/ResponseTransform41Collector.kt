/*
 * Turns each emitted Retrofit response into an onSuccess call with the body's data field or a
 * thrown Throwable naming the failure, ending collection of the upstream flow.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseTransform41Collector(
    private val collector: FlowCollector<Any>,
    private val onSuccess: suspend FlowCollector<Any>.(Any) -> Unit = {}
) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Values that are not a Response fail this cast.
        val response = (value as Response<*>)
        Log.e("code..","...."+response.code().toString()+","+response.errorBody())

        // A success with a null body falls through to the status checks, so a 204 reaches the
        // final else.
        if (response.isSuccessful && null != response.body()) {
            onSuccess.invoke(collector, (response.body() as EndPointResponse<*>?)?.data!!)

        } else if (response.code() == 400 && response.errorBody() == null) {

            throw Throwable("bad_request")

        } else if (response.code() == 400) {

            // Bare 400s were caught above, so here the message comes from handleError on the error
            // body.
            throw Throwable(response.errorBody()?.handleError())

        } else if (response.code() == 401) {


            throw Throwable("unAuthroized")

        } else if (response.code() == 404) {

            throw Throwable("not_found")

        } else if (response.code() == 500) {

                throw Throwable("serverError")

        } else if (response.code() == 503) {

                throw Throwable("maintenanceMode")

        }else {
            Log.e("code",response.code().toString()+","+response.errorBody())
            throw handleException(Throwable())
        }
    }
}
