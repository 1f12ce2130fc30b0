/*
 * Collects the given response flow through ReservationDetailsCollector, so the caller's collector
 * receives only ReservationModel values, and any Throwable raised for a response ends collection
 * and escapes invoke.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.reservation_model.ReservationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ReservationDetailsTransform(private val thisTransform: Flow<Response<EndPointResponse<ReservationModel>>>) {
    suspend operator fun invoke(collector: FlowCollector<ReservationModel>) = thisTransform.collect(ReservationDetailsCollector(
        collector
    ))
}
