/*
 * Same key and value shape as Parameters, but with no defaults.
 */
package com.dormemex.app.data.model.home

data class Parms (
    val key: String?,
    val value: String?
)
