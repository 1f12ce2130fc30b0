/*
 * Holds a catch handler for the notifications flow that forwards the caught throwable to the view
 * model's notification flow as an Error state.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.model.notification_model.NotificationModel
import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.FlowCollector

// Runs when the notifications request fails.
class MenuViewModelShowNotificationsError(private val viewModel: MenuViewModel) {
    val block: suspend FlowCollector<NotificationModel>.(Throwable) -> Unit = {
        viewModel._notificationFlow.emit(NetWorkState.Error(it))
    }
}
