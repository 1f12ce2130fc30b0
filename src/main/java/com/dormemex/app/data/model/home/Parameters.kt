/*
 * Holds one key and value pair from a module's parameters list.
 */
package com.dormemex.app.data.model.home

data class Parameters (
    val key: String? = null,
    val value: String? = null
)
