/*
 * Maps each Retrofit response holding an EndPointResponse of OrderModel to an emission of its data
 * on the wrapped collector, or to a Throwable picked by status code. Throwing stops the collection
 * that feeds it.
 */
package com.dormemex.app.usecase.cart

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.order_model.OrderModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class OrderResponseCollector(private val collector : FlowCollector<OrderModel>
) : FlowCollector<Response<EndPointResponse<OrderModel>>> {
    override suspend fun emit(value: Response<EndPointResponse<OrderModel>>) {
        // Every response is logged at error level, including successful ones, before any branch is
        // taken.
        Log.e("code..","...."+value.code().toString()+","+value.errorBody())
        val code = value.code()
        // A successful response needs a non-null body here; a null data field inside it makes the
        // non-null assertion throw instead of emitting.
        if (value.isSuccessful &&value.body() != null) {
            collector.emit(value.body()?.data!!)
        } else if (code == 400&&value.errorBody() == null){
            throw Throwable("bad_request")
        }else if (code == 400&&value.errorBody() != null ){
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

            // Codes outside 400, 401, 404, 500 and 503, including a bodiless 2xx, end here with
            // handleException applied to a blank Throwable.
            throw Throwable().handleException()
        }
    }
}
