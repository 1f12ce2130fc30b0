/*
 * Holds an onStart handler for the notifications flow that emits Loading to the view model's
 * notification flow before any notification arrives.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.model.notification_model.NotificationModel
import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.FlowCollector

// Runs when the notifications request starts.
class MenuViewModelShowNotificationsStart(private val viewModel: MenuViewModel) {
    val block: suspend FlowCollector<NotificationModel>.() -> Unit = {
        viewModel._notificationFlow.emit(NetWorkState.Loading)
    }
}
