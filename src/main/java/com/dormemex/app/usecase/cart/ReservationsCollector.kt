/*
 * Turns each Retrofit response wrapping an EndPointResponse of ReservationsModel into either an
 * emitted ReservationsModel or a thrown Throwable. ReservationsTransform feeds responses in, and
 * the wrapped collector receives only the unwrapped data. Failures become exceptions whose message
 * is a fixed key chosen by HTTP status, so collection stops at the first failing response.
 */
package com.dormemex.app.usecase.cart

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.reservation_model.ReservationsModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class ReservationsCollector(private val collector: FlowCollector<ReservationsModel>) : FlowCollector<Response<EndPointResponse<ReservationsModel>>> {
    override suspend fun emit(value: Response<EndPointResponse<ReservationsModel>>) {
        val response = value
        Log.e("code..", "...." + response.code().toString() + "," + response.errorBody())
        // A 2xx response whose body is null fails this test and falls through to the status
        // checks. None of them match a 2xx code, so, for example, a 204 with no body ends in the
        // final else.
        if (response.isSuccessful && response.body() != null) {
            var successResponse = response.body()?.data
            // The !! means a body whose data field is null throws NullPointerException instead of
            // emitting.
            collector.emit(successResponse!!)
        } else if (response.code() == 400 && response.errorBody() == null) {
            throw Throwable("bad_request")
        } else if (response.code() == 400 && response.errorBody() != null) {
            val jsonError = response.errorBody()?.handleError()
            throw Throwable(jsonError)
        } else if (response.code() == 401) {
            throw Throwable("unAuthroized")
        } else if (response.code() == 404) {
            throw Throwable("not_found")
        } else if (response.code() == 500) {
            throw Throwable("serverError")
        } else if (response.code() == 503) {
            throw Throwable("maintenanceMode")
        } else {
            Log.e("code", response.code().toString() + "," + response.errorBody())
            // Any status not listed above lands here, and so does a successful status with no
            // body. What gets thrown is the result of handleException on a fresh Throwable.
            throw Throwable().handleException()
        }
    }
}
