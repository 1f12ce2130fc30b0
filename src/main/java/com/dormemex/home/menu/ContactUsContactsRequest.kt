/*
 * Runs the contact-us contacts request from menuUseCase and reports each stage of it into
 * contactsFlow as NetWorkState values.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.menu.MenuUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun requestContactUsContacts(menuUseCase: MenuUseCase, contactsFlow: MutableSharedFlow<NetWorkState>) {
menuUseCase.contactUsContacts().onStart {
    contactsFlow.emit(NetWorkState.Loading)
}.onCompletion {
    contactsFlow.emit(NetWorkState.StopLoading)
}.catch {
    contactsFlow.emit(NetWorkState.Error(it))
}.collectLatest {
    emitContactUsContactsSuccess(contactsFlow, it)
}
}
