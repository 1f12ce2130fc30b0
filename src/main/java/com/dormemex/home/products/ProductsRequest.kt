/*
 * Collects one page of the products collection for a filter map through the view model's products
 * handlers.
 */
package com.dormemex.home.products

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.util.HashMap

class ProductsRequest(private val viewModel: ProductsViewModel,private val map:HashMap<String,Any>,private val page:Int
) {
    suspend fun run(){
        viewModel.productsUseCase.productsCollection(map,page)
            .onStart { ProductsLoadingStart(viewModel)(this) }
            .onCompletion { ProductsCompletionHandler(viewModel)(this, it) }
            .catch { ProductsErrorHandler(viewModel)(this, it) }
            .collectLatest { ProductsSuccessCollector(viewModel)(it) }
    }

}
