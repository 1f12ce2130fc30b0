/*
 * Describes a city with its country, region and publish flag; created and updated times share the
 * CreatedAt type.
 */
package com.dormemex.app.data.model.address_model

data class City(
    val country: Country? = null,
    val createdAt: CreatedAt? = null,
    val name: String? = null,
    val id: Int? = null,
    val published: Boolean? = null,
    val region: Region? = null,
    val updatedAt: CreatedAt? = null,
)
