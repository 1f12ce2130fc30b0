/*
 * Reports a failure of the product-details flow on the view model's single-product flow, emitting
 * an Error state that carries the throwable and then Idle.
 */
package com.dormemex.home.products

import com.dormemex.app.data.model.product_details_model.ProductDetailsModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsErrorHandler(private val viewModel: ProductsViewModel) {

    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") flowCollector: FlowCollector<ProductDetailsModel>,
        e:Throwable) {
        viewModel._singleProductFlow.emit(NetWorkState.Error(e))
        viewModel._singleProductFlow.emit(NetWorkState.Idle)
    }
}
