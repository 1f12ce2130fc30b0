/*
 * Emits NetWorkState.StopLoading on _addShipping when the add-vendor-shipping flow ends; the cause
 * is ignored, so normal and failed endings look alike.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.FlowCollector

internal class OrdersViewModelAddVendorShippingOnCompletion(private val viewModel: OrdersViewModel) {
    suspend operator fun invoke(it: FlowCollector<CartModel>, throwable: Throwable?) {
        viewModel._addShipping.emit(NetWorkState.StopLoading)
    }
}
