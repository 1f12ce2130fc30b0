/*
 * Signals the end of currency loading on both normal and failed completion, because cause is never
 * checked.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

suspend fun MenuViewModel.onCurrenciesCompletion(it: FlowCollector<List<Currency>>, cause: Throwable?) {
    _currencyFlow.emit(NetWorkState.StopLoading)
}
