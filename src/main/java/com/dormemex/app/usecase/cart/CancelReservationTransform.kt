/*
 * Feeds each cancel-reservation response through CancelReservationCollector, suspending until the
 * upstream flow finishes or a non-success response throws.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun cancelReservationTransform(response:Flow<Response<EndPointResponse<Any?>>>, collector:FlowCollector<Any?>) {
    response.collect(CancelReservationCollector(collector))
}
