/*
 * Marks a profile deletion as in progress by emitting NetWorkState.Loading on userFlow.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun emitDeleteProfileLoading(userFlow: MutableSharedFlow<NetWorkState>) {
        userFlow.emit(NetWorkState.Loading)
}
