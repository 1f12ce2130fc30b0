package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.data.remote.NetWorkState

// onStart step of the update request.
internal class UpdateStartLoading(private val viewModel: ForgetViewModel) {
    /**
     * The argument is ignored; Loading is emitted before any upstream value.
     */
    suspend operator fun invoke(it: Any?) {
        viewModel._updateFlow.emit(NetWorkState.Loading)
    }
}
