/*
 * Maps each cart response to its CartModel for the downstream collector, or to a thrown Throwable
 * on failure. cartTransform collects the response flow through this class, so emits run one after
 * another and the first failure aborts the whole collection.
 */
package com.dormemex.app.usecase.cart

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Emits the cart of a successful response, otherwise throws an error keyed by the HTTP status.
class CartCollector(val collector: FlowCollector<CartModel>) : FlowCollector<Response<EndPointResponse<CartModel>>> {
    override suspend fun emit(it: Response<EndPointResponse<CartModel>>) {
        Log.e("code..","...."+it.code().toString()+","+it.errorBody())
        // Both conditions are required. A success with a null body, such as a 204, matches none of
        // the codes below and reaches the final else.
        if (it.isSuccessful  && it.body()!=null) {
            collector.emit(it.body()?.data!!)

        } else
        if (it.code() == 400 && it.errorBody() == null)
            throw Throwable("bad_request")
        else
        if (it.code() == 400 && it.errorBody() != null) {
            val responseBody = it.errorBody()
            throw Throwable(responseBody?.let { body -> handleError(body) })
        } else
        if (it.code() == 401)
            throw Throwable("unAuthroized")
        else
        if (it.code() == 404)
            throw Throwable("not_found")
        else
        if (it.code() == 500)
            throw Throwable("serverError")
       else
        if (it.code() == 503)
            throw Throwable("maintenanceMode")
        else {
            // Status codes not listed above, such as 403 or 502, end here and throw whatever
            // handleException returns.
            Log.e("code",it.code().toString()+","+it.errorBody())
            throw handleException(Throwable())
        }
    }


}
