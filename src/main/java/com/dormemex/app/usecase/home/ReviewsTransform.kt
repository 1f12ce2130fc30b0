/*
 * Passes every upstream review response to ReviewsResponseCollector; the first thrown error ends
 * the collection and leaves this call.
 */
package com.dormemex.app.usecase.home

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.reviews.ReviewsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun Flow<Response<EndPointResponse<ReviewsModel>>>.reviewsTransform(
    collector: FlowCollector<ReviewsModel>
) = collect(ReviewsResponseCollector(collector))
