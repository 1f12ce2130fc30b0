/*
 * Reports a failed contact-us post by emitting the throwable as NetWorkState.Error.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun emitContactUsPostError(contactsPostFlow: MutableSharedFlow<NetWorkState>, e: Throwable) {
    contactsPostFlow.emit(NetWorkState.Error(e))
}
