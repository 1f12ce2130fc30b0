/*
 * Reports a resend failure on the resend flow, passing the throwable unchanged instead of through
 * handleException.
 */
package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.data.remote.NetWorkState

class SendRequestResendCodeError(private val viewModel: ForgetViewModel) {
    suspend fun handle(t: Throwable) {
        viewModel._resendFlow.emit(NetWorkState.Error(t))
    }
}
