/*
 * One status log entry: its status, its text and when it was set.
 */
package com.dormemex.app.data.model.orders

data class StatusLogItem(
    val status: String? = null,
    val text: String? = null,
    val createdAt: CreatedAt? = null
)
