/*
 * Sets _transferFlow to StopLoading, ending the state begun by emitTransferLoading.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun OrdersViewModel.emitTransferStopLoading() {
    _transferFlow.emit(NetWorkState.StopLoading)
}
