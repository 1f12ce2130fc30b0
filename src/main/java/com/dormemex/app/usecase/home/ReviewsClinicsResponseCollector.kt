/*
 * Maps responses carrying a ReviewsModel envelope to their data, or to a Throwable for failures. A
 * 2xx reply with a body emits its data downstream once per response. Known error codes throw fixed
 * messages, except a 400 with an error body, which uses handleError's result. Any other outcome
 * goes through handleException before being thrown.
 */
package com.dormemex.app.usecase.home

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.reviews.ReviewsModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ReviewsClinicsResponseCollector(private val collector: FlowCollector<ReviewsModel>):FlowCollector<Response<EndPointResponse<ReviewsModel>>>{

    override suspend fun emit(response: Response<EndPointResponse<ReviewsModel>>) {

        Log.e("code..","...."+response.code().toString()+","+response.errorBody())
        // isSuccessful covers 200 through 299, so a 201 with a body is emitted here too.
        if (response.isSuccessful && response.body() != null) {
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

        // A 2xx response with a null body also lands here, because none of the status checks above
        // match a 2xx code.
        throw handleException(Throwable())
    }

}
