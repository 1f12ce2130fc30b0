/*
 * Collects the given response flow through RemoveCouponCollector, so the caller's collector
 * receives only CartModel values, and any Throwable raised for a response ends collection and
 * escapes invoke.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.cart_model.CartModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class RemoveCouponTransform(private val thisTransform: Flow<Response<EndPointResponse<CartModel>>>) {
    suspend operator fun invoke(collector: FlowCollector<CartModel>) = thisTransform.collect(RemoveCouponCollector(
        collector
    ))
}
