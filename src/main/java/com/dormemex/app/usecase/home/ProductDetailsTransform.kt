package com.dormemex.app.usecase.home

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.product_details_model.ProductDetailsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Collects the raw responses and forwards their unwrapped data to the given collector.
class ProductDetailsTransform(private val thisTransform: Flow<Response<EndPointResponse<ProductDetailsModel>>>) {

    suspend operator fun invoke(collector: FlowCollector<ProductDetailsModel>) {

        // Suspends until the source flow completes; any error the collector throws stops
        // collection and reaches the caller of invoke.
        thisTransform.collect(ProductDetailsCollector(downstream = collector))

    }
}
