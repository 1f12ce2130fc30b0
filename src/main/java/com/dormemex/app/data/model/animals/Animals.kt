/*
 * Describes an animal with optional vaccines, name, type and passport number, plus a required Int
 * id.
 */
package com.dormemex.app.data.model.animals

data class Animals(
    val vaccines: List<String>? = null,

    val name: String? = null,

    val type: String? = null,

    val passportNumber: String? = null,

    val id: Int
) {
    /**
     * Shows only the name, or an empty string when name is null.
     */
    override fun toString(): String {
        return name ?: ""
    }
}
