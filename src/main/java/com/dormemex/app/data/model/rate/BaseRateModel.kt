/*
 * Carries a success flag, a numeric status code and a status message, all non-nullable.
 */
package com.dormemex.app.data.model.rate

data class BaseRateModel(
    val success: Boolean,
    val status_code: Int,
    val status_message: String
)
