/*
 * Reports a failed forget request by emitting an error state on the view model's user flow, built
 * from the throwable after handleException has processed it.
 */
package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.handleException

class SendRequestPhoneOrEmailError(private val viewModel: ForgetViewModel) {
    suspend fun handle(t: Throwable) {
        viewModel._userFlow.emit(NetWorkState.Error(t.handleException()))
    }
}
