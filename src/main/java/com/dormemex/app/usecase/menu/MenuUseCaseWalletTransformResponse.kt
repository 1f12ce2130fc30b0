/*
 * Collects a flow of wallet HTTP responses, passing each response to the wallet collector. That
 * collector either re-emits the unwrapped WalletModel here or throws.
 */
package com.dormemex.app.usecase.menu

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.WalletModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

suspend fun FlowCollector<WalletModel>.transformWalletResponse(flow: Flow<Response<EndPointResponse<WalletModel>>>){
    flow.collect(MenuUseCaseWalletTransformResponseCollector(this@transformWalletResponse))
}
