package com.dormemex.home.menu

import com.dormemex.app.data.model.notification_model.NotificationModel
import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.FlowCollector

// Runs when the notifications request finishes, whether it failed or not.
class MenuViewModelShowNotificationsCompletion(private val viewModel: MenuViewModel) {
    /**
     * Shape matches onCompletion's action; the Throwable is null on normal completion and ignored
     * here.
     */
    val block: suspend FlowCollector<NotificationModel>.(Throwable?) -> Unit = {
        viewModel._notificationFlow.emit(NetWorkState.StopLoading)
    }
}
