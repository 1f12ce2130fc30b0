/*
 * Routes a flow of terms responses through TermsResponseCollector into this SettingsModel
 * collector.
 */
package com.dormemex.app.usecase.menu

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.settings.SettingsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Extension for transform flow response to  other flow
 */
suspend fun FlowCollector<SettingsModel>.termsTransformResponseData(flow: Flow<Response<EndPointResponse<SettingsModel>>>) {
    // The first thrown error stops collection and reaches the caller.
    flow.collect( TermsResponseCollector(this))

}
