/*
 * Ends the loading state of a contact-us post; it is emitted after success and failure alike.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun emitContactUsPostStopLoading(contactsPostFlow: MutableSharedFlow<NetWorkState>) {
    contactsPostFlow.emit(NetWorkState.StopLoading)
}
