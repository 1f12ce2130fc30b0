/*
 * Collects set-currency responses with SetCurrencyResponseCollector so this collector receives
 * each unwrapped RegisterModel.
 */
package com.dormemex.app.usecase.menu

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.register_model.RegisterModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Extension for transform flow response to  other flow
 */
suspend fun FlowCollector<RegisterModel>.setCurrencyTransformResponseData(flow: Flow<Response<EndPointResponse<RegisterModel>>>) {
    // An exception from the collector ends collection and propagates out of this function.
    flow.collect( SetCurrencyResponseCollector(this))

}
