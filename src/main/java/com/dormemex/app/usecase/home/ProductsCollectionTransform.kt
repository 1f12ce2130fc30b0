/*
 * Collects a flow of product responses through ProductsCollectionResponseCollector and suspends
 * until upstream completes; the first response that fails there rethrows out of this call.
 */
package com.dormemex.app.usecase.home

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.products_model.ProductsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun Flow<Response<EndPointResponse<ProductsModel>>>.productsCollectionTransform(
    collector: FlowCollector<ProductsModel>
) = collect(ProductsCollectionResponseCollector(collector))
