/*
 * Turns each Retrofit response holding an EndPointResponse of OrdersModel into an emission of its
 * data on the wrapped collector, or into a Throwable chosen by status code. A throw ends the
 * collection of the upstream flow.
 */
package com.dormemex.app.usecase.cart

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.orders.OrdersModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class OrdersResponseCollector(private val collector : FlowCollector<OrdersModel>
) : FlowCollector<Response<EndPointResponse<OrdersModel>>> {
    override suspend fun emit(value: Response<EndPointResponse<OrdersModel>>) {
        Log.e("code..","...."+value.code().toString()+","+value.errorBody())
        val code = value.code()
        // Only a 2xx with a body emits; a null data field makes the non-null assertion throw, and
        // a bodiless 2xx falls to the final else.
        if (value.isSuccessful &&value.body() != null) {
            collector.emit(value.body()?.data!!)
        } else if (code == 400&&value.errorBody() == null){
            throw Throwable("bad_request")
        }else if (code == 400&&value.errorBody() != null ){
            // On a 400 with an error body, the message comes from handleError on that body.
            throw Throwable(value.errorBody()?.handleError() )

        } else if (code == 401) {
            throw Throwable("unAuthroized")
        } else if (code == 404 ) {
            throw Throwable("not_found")
        } else if (code == 500 ) {
            throw Throwable("serverError")
        }else if (code==503){
            throw Throwable("maintenanceMode")
        } else {
            Log.e("code",value.code().toString()+","+value.errorBody())

            // Any unlisted code, for example 403 or 502, ends here through handleException on a
            // blank Throwable.
            throw Throwable().handleException()
        }
    }
}
