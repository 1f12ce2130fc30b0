/*
 * Fetches one notification page and mirrors the request into _notificationFlow: Loading first,
 * then Success for each model; because onCompletion sits before catch, a failure emits StopLoading
 * before Error.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.model.notification_model.NotificationModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun MenuViewModel.collectNotifications(page: Int) {
    menuUseCase.notifications(page)
        .onStart { _notificationFlow.emit(NetWorkState.Loading) }
        .onCompletion { _notificationFlow.emit(NetWorkState.StopLoading) }
        .catch { e -> _notificationFlow.emit(NetWorkState.Error(e)) }
        .collectLatest { model: NotificationModel ->
            pageNotificationNum = model.paginationInfo?.numberOfPages ?: 1
            _notificationFlow.emit(NetWorkState.Success(model))
        }
}
