/*
 * Feeds a flow of raw notification responses through NotificationsResponseCollector into this
 * collector.
 */
package com.dormemex.app.usecase.menu

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.notification_model.NotificationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Extension for transform flow response to  other flow
 */
suspend fun FlowCollector<NotificationModel>.notificationsTransformResponseData(flow: Flow<Response<EndPointResponse<NotificationModel>>>) {
    // The first error thrown while emitting stops collection and propagates out of this suspend
    // call.
    flow.collect( NotificationsResponseCollector(this))

}
