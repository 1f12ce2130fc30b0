/*
 * Runs the add-vendor-shipping request as a flow and mirrors its lifecycle into
 * viewModel._addShipping through four handler classes.
 */
package com.dormemex.cartfeature.viewmodel

import java.util.HashMap

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class OrdersViewModelAddVendorShipping(private val viewModel: OrdersViewModel, private val mapApi: HashMap<String, Any>, private val shippingAddress: Int) {
    internal suspend operator fun invoke() {
        // Because catch sits below onCompletion, a failure yields Loading, StopLoading, Error,
        // while success yields Loading, then Success per item, then StopLoading.
        viewModel.ordersCase.addVendorShipping(mapApi, shippingAddress).onStart { OrdersViewModelAddVendorShippingOnStart(viewModel)(this) }.onCompletion { OrdersViewModelAddVendorShippingOnCompletion(viewModel)(this, it) }.catch { OrdersViewModelAddVendorShippingCatch(viewModel)(this, it) }.collectLatest { OrdersViewModelAddVendorShippingCollect(viewModel)(it) }
    }
}
