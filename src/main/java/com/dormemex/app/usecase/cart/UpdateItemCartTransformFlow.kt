/*
 * Invoking the wrapper collects the cart update response flow through
 * UpdateItemCartTransformCollector. The caller receives CartModel values, and the status-based
 * Throwables propagate out of invoke.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.cart_model.CartModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class UpdateItemCartTransformFlow(
    private val thisTransform: Flow<Response<EndPointResponse<CartModel>>>
) {
    suspend operator fun invoke(collector: FlowCollector<CartModel>) {
        thisTransform.collect(UpdateItemCartTransformCollector(collector))
    }
}
