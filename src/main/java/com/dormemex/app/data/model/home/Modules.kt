/*
 * Describes one module of the home data as Gson reads it, with every field nullable.
 */
package com.dormemex.app.data.model.home

import com.google.gson.annotations.SerializedName

/**
 * Gson fills title from the JSON key "name"; isProductsCollection defaults to false, not null.
 */
data class Modules(
    val layout: String? = null,
    val data: Data? = null,
    val sortOrder: Int? = null,
    val id: Int? = null,
    val displayInAndroid: Boolean? = null,
    val published: Boolean? = null,
    val type: String? = null,
    val isProductsCollection: Boolean? = false,
    @SerializedName("name") val title: String? = null,
    val parameters: List<Parameters?>? = null
)
