/*
 * Sends the password update request through the use case and passes its start, completion, failure
 * and each emitted value to handler functions built from the same three arguments.
 */
package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.usecase.auth.ForgetUseCase

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * catch comes after onStart and onCompletion, so it also handles exceptions those two throw, but
 * not exceptions thrown by the collector. collectLatest cancels an unfinished handler when a newer
 * value arrives.
 */
suspend fun sendRequestUpdate(forgetUseCase: ForgetUseCase, password: String, newPass: String) {
        forgetUseCase.updatePassword(password, newPass)
            .onStart(sendRequestUpdateOnStart(forgetUseCase, password, newPass))
            .onCompletion(sendRequestUpdateOnCompletion(forgetUseCase, password, newPass))
            .catch(sendRequestUpdateOnError(forgetUseCase, password, newPass))
            .collectLatest(sendRequestUpdateCollector(forgetUseCase, password, newPass))
    }
