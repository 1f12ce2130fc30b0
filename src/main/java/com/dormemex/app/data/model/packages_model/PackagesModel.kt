/*
 * Records are typed Any, so Gson yields maps, lists or primitives for them.
 */
package com.dormemex.app.data.model.packages_model

data class PackagesModel(
    val records: List<Any>? = null
)
