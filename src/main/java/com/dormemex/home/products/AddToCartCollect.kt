/*
 * Wraps the cart returned by an add-to-cart request in Success and emits it on the view model's
 * cart flow.
 */
package com.dormemex.home.products

import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.remote.NetWorkState

internal class AddToCartCollect(private val viewModel: ProductsViewModel) {
    suspend fun run(it: CartModel) {
        viewModel._cartFlow.emit(NetWorkState.Success(it))
    }
}
