/*
 * Turns a failure of the add-vendor-shipping flow into NetWorkState.Error on _addShipping, which
 * arrives after the completion handler's StopLoading.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.FlowCollector

internal class OrdersViewModelAddVendorShippingCatch(private val viewModel: OrdersViewModel) {
    suspend operator fun invoke(it: FlowCollector<CartModel>, it1: Throwable) {
        viewModel._addShipping.emit(NetWorkState.Error(it1))
    }
}
