/*
 * Wraps each UserModel from the update request in a Success state on the view model's update flow.
 */
package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.remote.NetWorkState

// collectLatest step of the update request.
internal class UpdateSuccess(private val viewModel: ForgetViewModel) {
    suspend operator fun invoke(it: UserModel) {
        viewModel._updateFlow.emit(NetWorkState.Success(it))
    }
}
