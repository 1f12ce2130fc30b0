/*
 * Marks the start of a products request by emitting Loading on the products flow before the
 * upstream flow is collected.
 */
package com.dormemex.home.products

import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

class ProductsLoadingStart(private val viewModel: ProductsViewModel) {
    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") flowCollector: FlowCollector<ProductsModel>) {
        viewModel._productsFlow.emit(NetWorkState.Loading)
    }

}
