/*
 * Reports a failed plus request by emitting its error to _plusFlow.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun CartViewModel.sendRequestPlusError(e: Throwable) {
    _plusFlow.emit(NetWorkState.Error(e))
}
