/*
 * Ends a single-product details request by emitting StopLoading then Idle on the view model's
 * _singleProductFlow.
 */
package com.dormemex.home.products

import com.dormemex.app.data.model.product_details_model.ProductDetailsModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

private class SendRequestDetailsCompletion(
    private val action: SendRequestDetailsAction
) {
    /**
     * Both parameters are ignored, so a failure (non-null e) ends with the same two states as
     * success.
     */
    suspend operator fun invoke(
        it: FlowCollector<ProductDetailsModel>,
        e: Throwable?
    ) {
        action.viewModel._singleProductFlow.emit(
            NetWorkState.StopLoading
        )
        action.viewModel._singleProductFlow.emit(
            NetWorkState.Idle
        )
    }
}
