/*
 * One page of notifications, using PaginationInfo from the address models.
 */
package com.dormemex.app.data.model.notification_model

import com.dormemex.app.data.model.address_model.PaginationInfo

data class NotificationModel(
    val records: List<NotificationItem>? = null,
    val paginationInfo: PaginationInfo? = null
)
