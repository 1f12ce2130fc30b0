/*
 * Emits NetWorkState.Loading on _banksFlow when collection of the bank-accounts flow starts,
 * before the upstream produces its first value.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.bank_accounts_model.BankAccountsModel
import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.FlowCollector

internal class OrdersViewModelBanksOnStart(private val viewModel: OrdersViewModel) {
    suspend operator fun invoke(it: FlowCollector<BankAccountsModel>) {
        viewModel._banksFlow.emit(NetWorkState.Loading)
    }
}
