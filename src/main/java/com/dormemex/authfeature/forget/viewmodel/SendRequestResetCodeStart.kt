/*
 * Signals that a reset-code request has started by emitting Loading on the view model's reset
 * flow.
 */
package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.data.remote.NetWorkState

class SendRequestResetCodeStart(private val viewModel: ForgetViewModel) {
    suspend fun handle() {
        viewModel._resetFlow.emit(NetWorkState.Loading)
    }
}
