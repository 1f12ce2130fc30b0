/*
 * Publishes each string the forget request emits as a success state on the user flow.
 */
package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.data.remote.NetWorkState

class SendRequestPhoneOrEmailSuccess(private val viewModel: ForgetViewModel) {
    suspend fun handle(t: String) {
        viewModel._userFlow.emit(NetWorkState.Success(t))
    }
}
