/*
 * Lets a CartModel flow builder consume a response flow: each unwrapped payload reaches this
 * collector, and any failure thrown by AddVendorShippingCollector stops the collection.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.cart_model.CartModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun FlowCollector<CartModel>.transformAddVendorShipping(flow: Flow<Response<EndPointResponse<CartModel>>>)  =
    flow.collect(AddVendorShippingCollector(this))
