/*
 * Emits NetWorkState.StopLoading on _banksFlow once the bank-accounts flow ends; the completion
 * cause is ignored, so normal and failed endings look alike.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.bank_accounts_model.BankAccountsModel
import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.FlowCollector

internal class OrdersViewModelBanksOnCompletion(private val viewModel: OrdersViewModel) {
    suspend operator fun invoke(it: FlowCollector<BankAccountsModel>, it1: Throwable?) {
        viewModel._banksFlow.emit(NetWorkState.StopLoading)
    }
}
