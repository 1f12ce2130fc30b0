/*
 * Reports a failure of the products flow on the view model's products flow as an Error state
 * carrying the throwable, followed by Idle.
 */
package com.dormemex.home.products

import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

class ProductsErrorHandler(private val viewModel: ProductsViewModel) {

    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") flowCollector: FlowCollector<ProductsModel>,
        e:Throwable) {
        viewModel._productsFlow.emit(NetWorkState.Error(e))
        viewModel._productsFlow.emit(NetWorkState.Idle)
    }
}
