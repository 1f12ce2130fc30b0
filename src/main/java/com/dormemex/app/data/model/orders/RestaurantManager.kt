/*
 * Holds a restaurant manager's account data with every property nullable; totalNotifications,
 * accessToken and verificationCode are typed Any?.
 */
package com.dormemex.app.data.model.orders

data class RestaurantManager(
    val totalNotifications: Any? = null,
    val isVerified: Boolean? = null,
    val name: String? = null,
    val id: Int? = null,
    val published: Boolean? = null,
    val accessToken: Any? = null,
    val email: String? = null,
    val verificationCode: Any? = null,
)
