/*
 * Feeds each response of the upstream flow into RemoveFavouriteResponseCollector; an error thrown
 * there escapes this suspend call.
 */
package com.dormemex.app.usecase.home

import com.dormemex.app.data.model.EndPointResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun Flow<Response<EndPointResponse<Any>>>.removeFavouriteTransform(
    collector: FlowCollector<Any>
) = collect(RemoveFavouriteResponseCollector(collector))
