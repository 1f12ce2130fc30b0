/*
 * Publishes each products result to the view model's products flow, wrapped in a Success state.
 */
package com.dormemex.home.products

import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.app.data.remote.NetWorkState

class ProductsSuccessCollector(private val viewModel: ProductsViewModel) {
    suspend operator fun invoke(it: ProductsModel) {
        viewModel._productsFlow.emit(NetWorkState.Success(it))
    }
}
