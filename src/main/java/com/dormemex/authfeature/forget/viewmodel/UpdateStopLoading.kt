/*
 * Sends StopLoading to the view model's update flow; cause is never read, so normal completion,
 * failure and cancellation look the same.
 */
package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

// onCompletion step of the update request.
internal class UpdateStopLoading(private val viewModel: ForgetViewModel) {
    suspend operator fun invoke(flow: FlowCollector<UserModel>, cause: Throwable?) {
        viewModel._updateFlow.emit(NetWorkState.StopLoading)
    }
}
