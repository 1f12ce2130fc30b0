/*
 * Start step of the phone-or-mail request: puts the view model into its loading state.
 */
package com.dormemex.authfeature.forget.viewmodel

class SendRequestPhoneOrEmailStart(private val viewModel: ForgetViewModel) {
    suspend fun handle() {
        viewModel.emitUserLoading()
    }
}
