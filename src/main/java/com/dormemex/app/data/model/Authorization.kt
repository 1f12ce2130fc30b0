/*
 * The access token that BaseResponse carries in authorization; null when absent.
 */
package com.dormemex.app.data.model

data class Authorization(
    val accessToken: String? = null
)
