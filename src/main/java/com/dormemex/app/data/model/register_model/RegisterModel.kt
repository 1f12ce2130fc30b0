/*
 * Bundles a non-nullable user with an optional authorization, several optional codes and a
 * notification count that defaults to 0.
 */
package com.dormemex.app.data.model.register_model

import com.google.gson.annotations.SerializedName
import com.dormemex.app.data.model.Authorization
import com.dormemex.app.data.model.UserModel

data class RegisterModel (
    @SerializedName("record")
    val userModel: UserModel,
    val authorization: Authorization?=null,
    val resetCode: String? = null,
    val verificationCode:String?= null,
    val code:String? =null ,
    val countDeliveryNotifications: Int? = 0
    )
