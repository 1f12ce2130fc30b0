/*
 * Publishes Loading from onStart, before the use case flow produces any currency list.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

suspend fun MenuViewModel.onCurrenciesStart(it: FlowCollector<List<Currency>>) {
    _currencyFlow.emit(NetWorkState.Loading)
}
