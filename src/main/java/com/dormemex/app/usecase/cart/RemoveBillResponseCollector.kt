/*
 * Turns a flow of Retrofit responses carrying a CartModel into a flow of CartModel values for the
 * remove-bill action. Success forwards the cart from data downstream, and any other response is
 * turned into a thrown Throwable chosen by HTTP status. RemoveBillTransform installs it over its
 * upstream.
 */
package com.dormemex.app.usecase.cart

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class RemoveBillResponseCollector(private val downstream: FlowCollector<CartModel>)
    : FlowCollector<Response<EndPointResponse<CartModel>>> {

    override suspend fun emit(value: Response<EndPointResponse<CartModel>>) {

        Log.e("code..", "...." + value.code() + "," + value.errorBody())

        // Needs both a successful status and a non-null body; a null data inside that body still
        // throws NullPointerException from the !! operator.
        if (value.isSuccessful && value.body() != null) {
            downstream.emit(value.body()?.data!!)


        } else {

            // The two 400 checks differ only in whether an error body is present to feed
            // handleError.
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
                // Logs the unmatched status and error body before throwing; this is reached for
                // codes such as 204, 403 or 502.
                Log.e("code", value.code().toString() + "," + value.errorBody())

                throw handleException(Throwable())
            }

        }

    }

}
