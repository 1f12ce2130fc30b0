/*
 * Reports an update-request failure as an Error state on the view model's update flow.
 */
package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

// catch step of the update request.
internal class UpdateError(private val viewModel: ForgetViewModel) {
    /**
     * The parameters mirror a catch handler's collector receiver and throwable.
     */
    suspend operator fun invoke(flow: FlowCollector<UserModel>, it: Throwable) {
        viewModel._updateFlow.emit(NetWorkState.Error(it))
    }
}
