/*
 * Unwraps each Retrofit response of a cart item update into its CartModel for the downstream
 * collector. Other replies throw a Throwable whose message is a status key, such as not_found for
 * 404.
 */
package com.dormemex.app.usecase.cart

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class UpdateItemCartTransformCollector(
    private val collector: FlowCollector<CartModel>
) : FlowCollector<Response<EndPointResponse<CartModel>>> {
    override suspend fun emit(value: Response<EndPointResponse<CartModel>>) {

        Log.e("code..","...."+ value.code()+","+ value.errorBody())

        when {
            value.isSuccessful && value.body() != null -> {
                // A success whose envelope carries no data throws NullPointerException here
                // instead of emitting.
                collector.emit(value?.body()?.data!!)
            }
            value.code() == 400 && value.errorBody() == null -> {
                throw Throwable("bad_request")
            }
            // For 400, the null check on the error body decides between the fixed bad_request key
            // and the message produced by handleError.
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
                // Status codes without their own branch, such as 403 or 502, end here after
                // logging.
                throw handleException(Throwable())
            }
        }
    }
}
