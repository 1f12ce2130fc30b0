/*
 * Resends a code of the given type to the contact held by the view model, mapping the flow's
 * start, values, failure and completion onto the resend flow's states.
 */
package com.dormemex.authfeature.forget.viewmodel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SendRequestResendCodeRequest(
    private val viewModel: ForgetViewModel,
    private val type: String,
) {
    suspend operator fun invoke() {
        // The contact is read from getPhoneOrMail each time this is invoked. On failure,
        // onCompletion runs before catch, so StopLoading is emitted before the Error state.
        viewModel.forgetUseCase.resend(viewModel.getPhoneOrMail(), type)
            .onStart { SendRequestResendCodeStart(viewModel).handle() }
            .onCompletion { SendRequestResendCodeCompletion(viewModel).handle() }
            .catch { SendRequestResendCodeError(viewModel).handle(it) }
            .collectLatest { SendRequestResendCodeSuccess(viewModel).handle(it) }
    }
}
