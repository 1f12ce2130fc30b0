/*
 * Wraps each currency list received by collectLatest in a Success state.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.app.data.remote.NetWorkState

suspend fun MenuViewModel.onCurrenciesLatest(it: List<Currency>) {
    _currencyFlow.emit(NetWorkState.Success(it))
}
