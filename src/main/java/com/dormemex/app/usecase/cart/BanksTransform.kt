package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.bank_accounts_model.BankAccountsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Extension on a BankAccountsModel collector that collects the given response flow through
 * BanksCollector, so payloads arrive here and errors propagate.
 */
internal suspend fun FlowCollector<BankAccountsModel>.transformBanks(flow: Flow<Response<EndPointResponse<BankAccountsModel>>>)  =
    flow.collect(BanksCollector(this))
