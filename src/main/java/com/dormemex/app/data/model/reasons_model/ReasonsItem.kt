/*
 * Pairs optional reason text with an optional id, and toString yields the reason text or an empty
 * string when it is null.
 */
package com.dormemex.app.data.model.reasons_model

data class ReasonsItem(
    val reason:String?=null,
    val id:Int? = null

){
    override fun toString(): String = reason?:""
}
