/*
 * A currency entry: a required id plus optional value, label and code.
 */
package com.dormemex.app.data.model.currency_model

data class Currency(
    val id : Int,
    val value :Float? = null,
    val label :String? = null,
    val code :String? = null
)
