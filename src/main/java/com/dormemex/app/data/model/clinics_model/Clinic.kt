/*
 * Describes one clinic as read from JSON through Gson annotations. Only id is required, and every
 * other field is nullable with a null default.
 */
package com.dormemex.app.data.model.clinics_model

import com.google.gson.annotations.SerializedName
import com.dormemex.app.data.model.home.Image
import com.dormemex.app.data.model.orders.Location
import com.dormemex.app.data.model.reviews.Review

/**
 * The JSON key header fills cover, and inWishlist fills inWishList. Because inWishList is a var,
 * it can be changed after parsing.
 */
data class Clinic(
    val commercialName: String? = null,
    val address: String? = null,
    val id: Int,
    val description: String? = null,
    val reviews: List<Review>? = null,
    val location: Location? = null,
    val avgRate: Float? = null,
    val workHours: List<WorkHours>? = null,
    val image: Image? = null,
    @SerializedName(value = "header")
    val cover: Image? = null,
    val canReview: Boolean? = null,
    @SerializedName(value = "inWishlist")
    var inWishList: Boolean? = null,
    val distance: String? = null,
    val services: List<Services>? = null
)
