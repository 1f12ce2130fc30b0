/*
 * Wraps a single Review in a mutable, nullable record field.
 */
package com.dormemex.app.data.model.reviews

data class ReviewItem(var record: Review? = null)
