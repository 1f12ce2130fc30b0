/*
 * Collects clinic review responses through ReviewsClinicsResponseCollector; collection stops at
 * the first response that makes the collector throw.
 */
package com.dormemex.app.usecase.home

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.reviews.ReviewsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun Flow<Response<EndPointResponse<ReviewsModel>>>.reviewsClinicsTransform(
    collector: FlowCollector<ReviewsModel>
) = collect(ReviewsClinicsResponseCollector(collector))
