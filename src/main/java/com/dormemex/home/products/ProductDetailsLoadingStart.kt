/*
 * Starts a product-details load: invoking it emits Loading on the view model's single-product flow
 * and leaves the collector argument untouched.
 */
package com.dormemex.home.products

import com.dormemex.app.data.model.product_details_model.ProductDetailsModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsLoadingStart(private val viewModel: ProductsViewModel) {
    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") flowCollector: FlowCollector<ProductDetailsModel>) {
        viewModel._singleProductFlow.emit(NetWorkState.Loading)
    }
}
