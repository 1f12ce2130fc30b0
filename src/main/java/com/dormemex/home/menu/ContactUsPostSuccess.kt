/*
 * Emits the contact-us post result, untyped and possibly null, as NetWorkState.Success.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun emitContactUsPostSuccess(contactsPostFlow: MutableSharedFlow<NetWorkState>, data: Any?) {
    contactsPostFlow.emit(NetWorkState.Success(data))
}
