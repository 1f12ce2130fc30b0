/*
 * Connects a cart response flow to a CartModel collector via CartCollector. It suspends until the
 * upstream flow completes or a failing response throws.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.cart_model.CartModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun cartTransform(response:Flow<Response<EndPointResponse<CartModel>>>, collector:FlowCollector<CartModel>) {
    response.collect(CartCollector(collector))
}
