package com.dormemex.app.data.model.notification_model

import com.dormemex.app.data.model.orders.CreatedAt

/**
 * type "order", "wallet" or a reservation type; color is "#RRGGBB"; image is a URL.
 */
data class NotificationItem(
    val id: Int? = null,
    val type: String? = null,
    val notifiableId: Int? = null,
    val title: String? = null,
    val body: String? = null,
    val image: String? = null,
    val color: String? = null,
    val createdAt: CreatedAt? = null
)
