package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.bill.BillModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Feeds the response flow through BillCollector, which emits unwrapped BillModel values into this
 * collector.
 */
internal suspend fun FlowCollector<BillModel>.transformBill(flow: Flow<Response<EndPointResponse<BillModel>>>)  =
    flow.collect(BillCollector(this))
