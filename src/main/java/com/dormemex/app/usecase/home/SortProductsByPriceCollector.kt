/*
 * Wraps a ProductsModel collector so it can accept raw Retrofit responses. On success, emit passes
 * body.data onward. Every other response throws, which stops the enclosing collection, so
 * downstream receives either data or an exception.
 */
package com.dormemex.app.usecase.home

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

// Forwards the response data on success and turns error codes into throwables.
class SortProductsByPriceCollector(private val collector: FlowCollector<ProductsModel>) : 
        FlowCollector<Response<EndPointResponse<ProductsModel>>> {
    
    /**
     * Each response is logged at error level before the branches, which match in order. A
     * successful response with a null body skips the first branch, so a code such as 204 lands in
     * else.
     */
    override suspend fun emit(it: Response<EndPointResponse<ProductsModel>>) {
        Log.e("code..","...." + it.code() + "," + it.errorBody())
        when {
            it.isSuccessful && it.body() != null -> collector.emit(it.body()?.data!!)
            it.code() == 400 && it.errorBody() == null -> throw Throwable("bad_request")
            // The result of handleError on the error body is passed to Throwable.
            it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { it1 -> handleError(it1) })
            it.code() == 401 -> throw Throwable("unAuthroized")
            it.code() == 404 -> throw Throwable("not_found")
            it.code() == 500 -> throw Throwable("serverError")
            it.code() == 503 -> throw Throwable("maintenanceMode")
            else -> {
                Log.e("code", it.code().toString() + "," + it.errorBody())
                throw handleException(Throwable())
            }
        }
    }
}
