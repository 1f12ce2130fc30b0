package com.ixritia.dietDelivery.data.model.movies_model

/**
 * Only RoomMoviesState names this class.
 */
data class Movie(
    var id: Int? = null,
    var title: String? = null
)
