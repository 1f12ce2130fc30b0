package com.dormemex.app.data.model

/**
 * Answer of login/guests; the guest token is in authorization.
 */
data class BaseResponse(
    val authorization: Authorization? = null
)
