/*
 * Collects a flow of favourites responses and routes each one to the favourites collector. That
 * collector emits a pair of tweet records and pagination info here, or throws.
 */
package com.dormemex.app.usecase.profile

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.tweets_model.PaginationInfo
import com.dormemex.app.data.model.tweets_model.Tweets
import com.dormemex.app.data.model.tweets_model.TweetsModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

suspend fun FlowCollector<Pair<List<Tweets>, PaginationInfo>>.transformFavouritesResponse(flow: Flow<Response<EndPointResponse<TweetsModel>>>){
    flow.collect(ProfileUseCaseFavouritesTransformResponseCollector(this@transformFavouritesResponse))
}
