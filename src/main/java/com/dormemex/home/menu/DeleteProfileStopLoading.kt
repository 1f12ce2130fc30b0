/*
 * Marks a profile deletion as finished by emitting NetWorkState.StopLoading on userFlow.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun emitDeleteProfileStopLoading(userFlow: MutableSharedFlow<NetWorkState>) {
        userFlow.emit(NetWorkState.StopLoading)
}
