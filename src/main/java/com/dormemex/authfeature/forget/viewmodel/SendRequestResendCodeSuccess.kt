/*
 * Publishes each response string from the resend request as a success state on the resend flow.
 */
package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.data.remote.NetWorkState

class SendRequestResendCodeSuccess(private val viewModel: ForgetViewModel) {
    suspend fun handle(t: String) {
        viewModel._resendFlow.emit(NetWorkState.Success(t))
    }
}
