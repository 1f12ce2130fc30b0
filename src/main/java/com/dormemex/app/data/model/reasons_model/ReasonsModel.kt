/*
 * Groups an optional customer with an optional list of reason items.
 */
package com.dormemex.app.data.model.reasons_model

import com.dormemex.app.data.model.UserModel

data class ReasonsModel(
    val customer:UserModel? = null,
    val records:  List<ReasonsItem>?=null
)
