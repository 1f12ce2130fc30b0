/*
 * Turns a flow of Retrofit responses for an order rating into a flow of Review values. Each
 * successful response yields its single record to the downstream collector, and every other
 * response becomes a thrown Throwable chosen by status code. RateOrderTransform installs it over
 * its upstream, so a throw stops that collection.
 */
package com.dormemex.app.usecase.cart

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.reviews.Review
import com.dormemex.app.data.model.reviews.ReviewItem
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class RateOrderResponseCollector(private val downstream: FlowCollector<Review>)
    : FlowCollector<Response<EndPointResponse<ReviewItem>>> {

    override suspend fun emit(value: Response<EndPointResponse<ReviewItem>>) {

        Log.e("code..", "...." + value.code() + "," + value.errorBody())

        // A successful body must carry both data and its record; the !! operators throw
        // NullPointerException otherwise, which skips the status mapping below.
        if (value.isSuccessful && value.body() != null) {
            downstream.emit(value.body()?.data!!.record!!)


        } else {

            // With a 400 status, the presence of an error body decides between the handleError
            // message and the fixed key.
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

                // Reached for any status outside 400, 401, 404, 500 and 503, such as a 204 with no
                // body or a 502.
                throw handleException(Throwable())
            }

        }

    }
}
