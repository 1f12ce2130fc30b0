/*
 * Sends a contact-us message through menuUseCase and reports each stage into contactsPostFlow
 * through the emit helpers.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.menu.MenuUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun requestContactUsPost(menuUseCase: MenuUseCase, name: String, email: String, subject: String, msg: String, contactsPostFlow: MutableSharedFlow<NetWorkState>) {
menuUseCase.contactUsPost(name,email,subject,msg).onStart {
    emitContactUsPostLoading(contactsPostFlow)
}.onCompletion {
    emitContactUsPostStopLoading(contactsPostFlow)
}.catch {
    emitContactUsPostError(contactsPostFlow, it)
}.collectLatest {
    emitContactUsPostSuccess(contactsPostFlow, it)
}
}
