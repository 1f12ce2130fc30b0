/*
 * Movie list states: Success carries a list of Movie, while Empty, Loading and StopLoading carry
 * nothing.
 */
package com.dormemex.app.data.remote

import com.ixritia.dietDelivery.data.model.movies_model.Movie

sealed class RoomMoviesState {

    data class Success(val data:List<Movie>) : RoomMoviesState()

    object Empty : RoomMoviesState()

    object Loading : RoomMoviesState()

    object StopLoading : RoomMoviesState()
}
