package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.order_model.OrderModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Collects the given response flow through BankTransferCollector, so this OrderModel collector
 * gets each payload and sees any thrown failure end the flow.
 */
internal suspend fun FlowCollector<OrderModel>.transformBankTransfer(flow: Flow<Response<EndPointResponse<OrderModel>>>)  =
    flow.collect(BankTransferCollector(this))
