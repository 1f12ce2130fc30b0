/*
 * Wraps each BankAccountsModel collected from the bank-accounts flow in NetWorkState.Success and
 * emits it on _banksFlow.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.bank_accounts_model.BankAccountsModel
import com.dormemex.app.data.remote.NetWorkState

internal class OrdersViewModelBanksCollect(private val viewModel: OrdersViewModel) {
    suspend operator fun invoke(it: BankAccountsModel) {
        viewModel._banksFlow.emit(NetWorkState.Success(it))
    }
}
