/*
 * Unwraps Retrofit responses whose envelope holds a ProductsModel and passes the payload on,
 * turning every other outcome into a thrown Throwable. productsCollectionTransform collects an
 * upstream flow through this class. Each response reaches emit, which either forwards the data to
 * the wrapped collector or throws and so ends the collection.
 */
package com.dormemex.app.usecase.home

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ProductsCollectionResponseCollector (private val collector: FlowCollector<ProductsModel>):FlowCollector<Response<EndPointResponse<ProductsModel>>>{

    override suspend fun emit(response: Response<EndPointResponse<ProductsModel>>) {

        Log.e("code..","...."+response.code().toString()+","+response.errorBody())
        if (response.isSuccessful && response.body() != null) {
            // A successful body whose data field is null fails here with a NullPointerException
            // from the !! operator.
            collector.emit(response.body()?.data!!)
            return
        }
        else if (response.code() ==  400 && response.errorBody() == null) {
            throw Throwable("bad_request")
        }
        else if (response.code() ==  400 && response.errorBody() != null) {
            throw Throwable(response.errorBody()?.handleError())
        }
        else if (response.code() == 401) {
            throw Throwable("unAuthroized")

        }
        else if (response.code() == 404) {
            throw Throwable("not_found")
        }
        else if (response.code() == 500) {
            throw Throwable("serverError")
        }
        else if (response.code() == 503) {
            throw Throwable("maintenanceMode")

        }
        Log.e("code",response.code().toString()+","+response.errorBody())

        // Reached by non-2xx codes not listed above, such as 403, and also by a 2xx response with
        // a null body, for example a 204.
        throw handleException(Throwable())
    }

}
