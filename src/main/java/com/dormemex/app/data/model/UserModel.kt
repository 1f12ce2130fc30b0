package com.dormemex.app.data.model

import com.dormemex.app.data.model.branches_model.Branch
import com.dormemex.app.data.model.home.Image

/**
 * currency is the label of the chosen currency; accessToken is set locally after login.
 */
data class UserModel(
    val id: Int? = null,
    val name: String? = null,
    val firstName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val image: Image? = null,
    val isOtpVerified: Boolean? = null,
    val isLoginBefore: Boolean? = null,
    val accessToken: String? = null,
    val branch: Branch? = null,
    val currency: String? = null,
    val totalCartProducts: Int? = null,
    val totalUnseenNotifications: Int? = null
)
