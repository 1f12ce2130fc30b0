/*
 * Describes who wrote a review; every field may be null.
 */
package com.dormemex.app.data.model.reviews

data class CreatedBy(val name: String? = null, val userType: String? = null, val id: Int? = null, val currency: String? = null)
