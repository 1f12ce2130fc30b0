/*
 * Wraps each CartModel that the add-vendor-shipping flow yields in NetWorkState.Success and emits
 * it on _addShipping.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.remote.NetWorkState

internal class OrdersViewModelAddVendorShippingCollect(private val viewModel: OrdersViewModel) {
    suspend operator fun invoke(it: CartModel) {
        viewModel._addShipping.emit(NetWorkState.Success(it))
    }
}
