/*
 * Turns each Retrofit response of the complaint request into one of two results. A successful
 * reply sends its unwrapped data value downstream. Any other reply throws a Throwable whose
 * message is a fixed key chosen by HTTP status. SendComplainTransformFlow feeds responses into
 * this collector, so a throw ends that collection and reaches whoever invoked the flow.
 */
package com.dormemex.app.usecase.cart

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SendComplainTransformCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Response<EndPointResponse<Any>>> {
    override suspend fun emit(value: Response<EndPointResponse<Any>>) {

        Log.e("code..","...."+ value.code()+","+ value.errorBody())

        // Branches are tested top to bottom, and a 2xx reply with no body matches none of them, so
        // a 204, for example, lands in the else branch.
        when {
            value.isSuccessful && value.body() != null -> {
                collector.emit(value.body()?.data!!)
            }
            value.code() == 400 && value.errorBody() == null -> {
                throw Throwable("bad_request")
            }
            value.code() == 400 && value.errorBody() != null -> {
                throw Throwable(value.errorBody()?.handleError())
            }
            value.code() == 401 -> {
                throw Throwable("unAuthroized")
            }
            value.code() == 404 -> {
                throw Throwable("not_found")
            }
            value.code() == 500 -> {
                throw Throwable("serverError")
            }
            value.code() == 503 -> {
                throw Throwable("maintenanceMode")
            }
            else -> {
                Log.e("code",  value.code().toString()+","+value.errorBody())
                throw handleException(Throwable())
            }
        }
    }
}
