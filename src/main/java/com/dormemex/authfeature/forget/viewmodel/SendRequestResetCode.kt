/*
 * Runs the use case's reset flow and mirrors its lifecycle into the view model's reset state,
 * suspending the caller until the flow ends.
 */
package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// Resets the password and reports each request state through _resetFlow.
suspend fun ForgetViewModel.sendRequestResetCode(password: String, code: String) {
    // With onCompletion placed above catch, a failure gives Loading, StopLoading, then Error,
    // while a success gives Loading, Success, then StopLoading.
    forgetUseCase.resetPassword(getPhoneOrMail(), password, code)
        .onStart { _resetFlow.emit(NetWorkState.Loading) }
        .onCompletion { _resetFlow.emit(NetWorkState.StopLoading) }
        .catch { _resetFlow.emit(NetWorkState.Error(it)) }
        .collectLatest {
            _resetFlow.emit(NetWorkState.Success(it))
        }
}
