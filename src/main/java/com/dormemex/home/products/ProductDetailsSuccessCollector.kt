/*
 * Publishes each product-details result to the view model's single-product flow, wrapped in a
 * Success state.
 */
package com.dormemex.home.products

import com.dormemex.app.data.model.product_details_model.ProductDetailsModel
import com.dormemex.app.data.remote.NetWorkState

class ProductDetailsSuccessCollector(private val viewModel: ProductsViewModel) {
    suspend operator fun invoke(it: ProductDetailsModel) {
        viewModel._singleProductFlow.emit(NetWorkState.Success(it))
    }
}
