/*
 * Collects the product-details flow for one product id through the view model's handlers; because
 * onCompletion comes before catch, a failure reaches the completion handler before the error
 * handler.
 */
package com.dormemex.home.products

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ProductDetailsRequest(private val viewModel: ProductsViewModel,private val product:Int
) {
    suspend fun run(){
        viewModel.productsUseCase.productDetails(product)
            .onStart { ProductDetailsLoadingStart(viewModel)(this) }
            .onCompletion { ProductDetailsCompletionHandler(viewModel)(this, it) }
            .catch { ProductDetailsErrorHandler(viewModel)(this, it) }
            .collectLatest { ProductDetailsSuccessCollector(viewModel)(it) }
    }
}
