package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.remote.NetWorkState

internal suspend fun CartViewModel.sendRequestRemoveSuccess(model: CartModel) {
    val data = NetWorkState.Success(model.cart)
    // Customer count first, then the guest count, then zero
    _countFlow.emit(
        model.customer?.totalCartProducts ?: model.guest?.totalCartProducts
            ?: 0
    )
    // Count goes out before the cart state; with neither customer nor guest present, 0 is emitted.
    _cartFlow.emit(data)
    return
}
