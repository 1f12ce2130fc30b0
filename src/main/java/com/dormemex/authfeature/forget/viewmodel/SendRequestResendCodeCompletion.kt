/*
 * Ends the resend loading state by emitting StopLoading on the resend flow after the request
 * finishes.
 */
package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.data.remote.NetWorkState

class SendRequestResendCodeCompletion(private val viewModel: ForgetViewModel) {
    suspend fun handle() {
        viewModel._resendFlow.emit(NetWorkState.StopLoading)
    }
}
