/*
 * Turns a flow of Retrofit responses for a reorder request into a flow of untyped payloads. A
 * successful response hands its data downstream as-is, and a failure becomes a thrown Throwable
 * chosen by status code. ReOrderTransform wraps its collector with this class.
 */
package com.dormemex.app.usecase.cart

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class ReOrderResponseCollector(private val downstream: FlowCollector<Any>)
    : FlowCollector<Response<EndPointResponse<Any>>> {

    override suspend fun emit(value: Response<EndPointResponse<Any>>) {

        Log.e("code..", "...." + value.code() + "," + value.errorBody())

        // The data is passed on without checking its shape, since both sides are typed Any; a null
        // data still throws from the !! operator.
        if (value.isSuccessful && value.body() != null) {
            downstream.emit(value.body()?.data!!)


        } else {

            // A 400 status is split on errorBody: with a body, the message comes from handleError;
            // without one, it is the fixed key.
            if (value.code() == 400 && value.errorBody() == null) {
                throw Throwable("bad_request")
            } else if (value.code() == 400 && value.errorBody() != null) {

                throw Throwable(
                    value.errorBody()?.handleError()
                )
            } else if (value.code() == 401) {
                throw Throwable(
                    "unAuthroized"
                )
            } else if (value.code() == 404) {
                throw Throwable(
                    "not_found"
                )
            } else if (value.code() == 500) {
                throw Throwable(
                    "serverError"
                )
            } else if (value.code() == 503) {
                throw Throwable(
                    "maintenanceMode"
                )
            } else {
                Log.e("code", value.code().toString() + "," + value.errorBody())

                // Covers every unlisted status, for example 403, and any successful response whose
                // body is null.
                throw handleException(Throwable())
            }

        }

    }
}
