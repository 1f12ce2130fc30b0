/*
 * Emits NetWorkState.Loading on _addShipping before the add-vendor-shipping request starts, so
 * observers see loading ahead of any result or error.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.FlowCollector

internal class OrdersViewModelAddVendorShippingOnStart(private val viewModel: OrdersViewModel) {
    suspend operator fun invoke(it: FlowCollector<CartModel>) {
        viewModel._addShipping.emit(NetWorkState.Loading)
    }
}
