/*
 * Reports a failed remove request by emitting its error to _removeFlow.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun CartViewModel.sendRequestRemoveError(e: Throwable) {
    _removeFlow.emit(NetWorkState.Error(e))
}
