/*
 * Unwraps successful Retrofit responses into their data for a downstream collector and throws a
 * Throwable for failed ones, with its message chosen by status code. SpecialProductsTransform
 * collects its upstream flow with one instance, so each response is handled in turn and a throw
 * ends that collection. The downstream collector is the only state kept.
 */
package com.dormemex.app.usecase.home

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Emits the response data on success, otherwise throws an error keyed by the HTTP status code.
internal class SpecialProductsCollector(
    private val downstream: FlowCollector<ProductsModel>
) : FlowCollector<Response<EndPointResponse<ProductsModel>>> {
    override suspend fun emit(response: Response<EndPointResponse<ProductsModel>>) {
        val code = response.code()
        var error: Throwable?
        Log.e("code..","...."+response.code()+","+response.errorBody())
        if (response.isSuccessful && response.body()!=null) {
            return downstream.emit(response.body()!!.data!!)
        } else if (code == 400 && response.errorBody()==null) {
            throw Throwable("bad_request")
        }else if (code == 400 && response.errorBody()!=null) {

            // Only a 400 carrying an error body reaches here; its message comes from handleError
            // on that body.
            error=Throwable(handleError(response.errorBody()!!))
            throw error
        }else if (code == 401) {
            error=Throwable("unAuthroized")
            throw error
        } else if (code == 404) {
            error=Throwable("not_found")
            throw error
        } else if (code == 500) {
            error=Throwable("serverError")
            throw error
        }else if (code == 503) {
            error=Throwable("maintenanceMode")
            throw error
        }else{
            // Reached by any status not handled above, such as 403 or 502, and by a 2xx response
            // with no body.
            Log.e("code","${response.code()},${response.errorBody()}")
            throw handleException(Throwable())
        }
    }
}
