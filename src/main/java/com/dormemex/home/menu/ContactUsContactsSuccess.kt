/*
 * Wraps a loaded ContactUsModel in NetWorkState.Success and emits it; requestContactUsContacts
 * calls it for each collected value.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.model.contact_us_model.ContactUsModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun emitContactUsContactsSuccess(contactsFlow: MutableSharedFlow<NetWorkState>, model: ContactUsModel) {
    contactsFlow.emit(NetWorkState.Success(model))
}
