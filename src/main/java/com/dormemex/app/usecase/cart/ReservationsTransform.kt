/*
 * Collects the given response flow through ReservationsCollector, so the caller's collector
 * receives only ReservationsModel values, and any Throwable raised for a response ends collection
 * and escapes invoke.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.reservation_model.ReservationsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ReservationsTransform(private val thisTransform: Flow<Response<EndPointResponse<ReservationsModel>>>) {
    suspend operator fun invoke(collector: FlowCollector<ReservationsModel>) = thisTransform.collect(ReservationsCollector(
        collector
    ))
}
