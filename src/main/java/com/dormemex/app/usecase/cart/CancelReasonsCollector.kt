/*
 * Turns each Retrofit response for the cancel-reasons call into a list of ReasonsItem for the
 * wrapped downstream collector, or into a thrown Throwable. cancelReasonsTransform collects the
 * response flow with this class, so each emit here runs inside that collect, and a throw ends the
 * collection and reaches the transform's caller.
 */
package com.dormemex.app.usecase.cart

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.reasons_model.ReasonsItem
import com.dormemex.app.data.model.reasons_model.ReasonsModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Emits the cancel reasons of a successful response, otherwise throws an error keyed by the HTTP status.
class CancelReasonsCollector(val collector: FlowCollector<List<ReasonsItem>?>) : FlowCollector<Response<EndPointResponse<ReasonsModel?>>> {
    override suspend fun emit(it: Response<EndPointResponse<ReasonsModel?>>) {
        Log.e("code..","...."+it.code().toString()+","+it.errorBody())
        // Both conditions are needed. A success with a null body, such as a 204, matches none of
        // the codes below and lands in the final else.
        if (it.isSuccessful  && it.body()!=null) {
            // Null records become an empty list, so this path never emits null, but a null data
            // throws NullPointerException through the non-null assertion.
            collector.emit(it.body()?.data!!.records?:ArrayList())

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
            Log.e("code",it.code().toString()+","+it.errorBody())
            throw handleException(Throwable())
        }
    }


}
