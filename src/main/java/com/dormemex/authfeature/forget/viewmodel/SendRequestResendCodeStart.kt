/*
 * Marks a resend as in progress by emitting Loading on the resend flow before the request runs.
 */
package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.data.remote.NetWorkState

class SendRequestResendCodeStart(private val viewModel: ForgetViewModel) {
    suspend fun handle() {
        viewModel._resendFlow.emit(NetWorkState.Loading)
    }
}
