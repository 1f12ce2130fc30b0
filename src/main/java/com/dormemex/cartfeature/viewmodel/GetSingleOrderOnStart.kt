/*
 * Sets the single-order state to Loading without making any request.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun OrdersViewModel.getSingleOrderOnStart(){
    _orderFlow.emit(NetWorkState.Loading)
}
