/*
 * Adapts a flow of raw cancel-reasons responses into reason lists by collecting it through
 * CancelReasonsCollector.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.reasons_model.ReasonsItem
import com.dormemex.app.data.model.reasons_model.ReasonsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun cancelReasonsTransform(response:Flow<Response<EndPointResponse<ReasonsModel?>>>, collector:FlowCollector<List<ReasonsItem>?>) {
    // Suspends until the upstream flow completes. The first failing response throws out of here.
    response.collect(CancelReasonsCollector(collector))
}
