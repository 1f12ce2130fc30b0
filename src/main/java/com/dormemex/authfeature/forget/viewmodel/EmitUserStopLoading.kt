/*
 * Suspends while emitting StopLoading into _userFlow, the counterpart of emitUserLoading.
 */
package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.data.remote.NetWorkState

suspend fun ForgetViewModel.emitUserStopLoading() {
    _userFlow.emit(NetWorkState.StopLoading)
}
