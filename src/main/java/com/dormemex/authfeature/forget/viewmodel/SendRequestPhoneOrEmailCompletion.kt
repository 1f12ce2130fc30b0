/*
 * A single suspend step that asks ForgetViewModel to emit stop-loading.
 */
package com.dormemex.authfeature.forget.viewmodel

class SendRequestPhoneOrEmailCompletion(private val viewModel: ForgetViewModel) {
    suspend fun handle() {
        viewModel.emitUserStopLoading()
    }
}
