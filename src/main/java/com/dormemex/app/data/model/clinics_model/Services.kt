/*
 * Java-serializable clinic service whose duration and price default to 0; isSelected is a mutable
 * flag starting false.
 */
package com.dormemex.app.data.model.clinics_model

import java.io.Serializable

data class Services(
    val id: Int,
    val duration: Float? = 0f,
    var isSelected: Boolean = false,
    val price: Float? = 0f,
    val name: String? = null
): Serializable
