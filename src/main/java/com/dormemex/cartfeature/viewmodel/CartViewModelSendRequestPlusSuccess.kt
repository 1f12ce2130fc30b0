package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.remote.NetWorkState

internal suspend fun CartViewModel.sendRequestPlusSuccess(model: CartModel) {
    val data = NetWorkState.Success(model.cart)
    // Customer count first, then the guest count, then zero
    _countFlow.emit(
        model.customer?.totalCartProducts ?: model.guest?.totalCartProducts
            ?: 0
    )
    // Count goes out before the cart state; a guest holding 3 products, with no customer, emits 3.
    _cartFlow.emit(data)
    return
}
