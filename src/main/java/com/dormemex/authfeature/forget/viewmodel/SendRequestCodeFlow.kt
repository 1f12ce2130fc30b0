/*
 * Verifies a code against phoneOrMail through forgetUseCase and mirrors each stage onto _codeFlow
 * as NetWorkState values.
 */
package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun ForgetViewModel.sendRequestCodeFlow(code: String, type: String) {
    forgetUseCase.verify(phoneOrMail, code, type)
        .onStart { _codeFlow.emit(NetWorkState.Loading) }
        .onCompletion { _codeFlow.emit(NetWorkState.StopLoading) }
        .catch { e -> _codeFlow.emit(NetWorkState.Error(e)) }
        .collectLatest { model ->
            _codeFlow.emit(NetWorkState.Success(model))
        }
}
