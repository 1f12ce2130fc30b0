/*
 * Turns a failure of the bank-accounts flow into NetWorkState.Error on _banksFlow, keeping the
 * Throwable for observers to read.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.bank_accounts_model.BankAccountsModel
import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.FlowCollector

internal class OrdersViewModelBanksCatch(private val viewModel: OrdersViewModel) {
    suspend operator fun invoke(it: FlowCollector<BankAccountsModel>, it1: Throwable) {
        viewModel._banksFlow.emit(NetWorkState.Error(it1))
    }
}
