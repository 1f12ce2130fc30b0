package com.dormemex.app.data.model

/**
 * Envelope of every server answer; only data is read.
 */
data class EndPointResponse<T>(
    val data: T? = null,
    val message: String? = null,
    val status: Int? = null
)
