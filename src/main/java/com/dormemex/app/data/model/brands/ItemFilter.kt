/*
 * Pairs a filter option's fixed id and name with a selection flag that can change.
 */
package com.dormemex.app.data.model.brands

data class ItemFilter(
    val id:Int,
    val name:String,
    var isSelect:Boolean
)
