/*
 * Runs the forget request for the given email and maps its lifecycle onto the view model's states,
 * with a start handler, a completion handler, an error handler and a success handler.
 */
package com.dormemex.authfeature.forget.viewmodel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SendRequestPhoneOrEmailRequest(
    private val viewModel: ForgetViewModel,
    private val email: String,
) {
    suspend operator fun invoke() {
        // Because onCompletion is placed before catch, the completion handler also runs on
        // failure, ahead of the error handler. Because catch only covers upstream, it does not
        // catch exceptions thrown by the success handler.
        viewModel.forgetUseCase.forget(email)
            .onStart { SendRequestPhoneOrEmailStart(viewModel).handle() }
            .onCompletion { SendRequestPhoneOrEmailCompletion(viewModel).handle() }
            .catch { SendRequestPhoneOrEmailError(viewModel).handle(it) }
            .collectLatest { SendRequestPhoneOrEmailSuccess(viewModel).handle(it) }
    }
}
