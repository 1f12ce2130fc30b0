/*
 * Signals that a contact-us post has started by emitting NetWorkState.Loading on contactsPostFlow.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun emitContactUsPostLoading(contactsPostFlow: MutableSharedFlow<NetWorkState>) {
    contactsPostFlow.emit(NetWorkState.Loading)
}
