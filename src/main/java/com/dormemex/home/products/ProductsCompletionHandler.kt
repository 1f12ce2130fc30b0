/*
 * Ends a products request by emitting StopLoading and then Idle on the products flow, whether the
 * flow finished normally or failed, since the throwable is ignored.
 */
package com.dormemex.home.products

import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

class ProductsCompletionHandler(private val viewModel: ProductsViewModel) {
    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") flowCollector: FlowCollector<ProductsModel>,
        @Suppress("UNUSED_PARAMETER") exception: Throwable?
    ) {
        viewModel._productsFlow.emit(NetWorkState.StopLoading)
        viewModel._productsFlow.emit(NetWorkState.Idle)
    }
}
