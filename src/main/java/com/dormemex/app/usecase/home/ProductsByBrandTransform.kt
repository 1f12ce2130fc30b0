package com.dormemex.app.usecase.home

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.products_model.ProductsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Collects the raw responses and forwards their unwrapped data to the given collector.
class ProductsByBrandTransform(private val thisTransform: Flow<Response<EndPointResponse<ProductsModel>>>) {

    suspend operator fun invoke(collector: FlowCollector<ProductsModel>) {

        // Suspends until the source flow completes; any error the collector throws stops
        // collection and reaches the caller of invoke.
        thisTransform.collect(ProductsByBrandCollector(downstream = collector))

    }
}
