/*
 * Suspends while emitting Loading into the view model's _userFlow stream.
 */
package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.data.remote.NetWorkState

suspend fun ForgetViewModel.emitUserLoading() {
    _userFlow.emit(NetWorkState.Loading)
}
