/*
 * Sets _transferFlow to Loading, the counterpart of emitTransferStopLoading.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun OrdersViewModel.emitTransferLoading() {
    _transferFlow.emit(NetWorkState.Loading)
}
