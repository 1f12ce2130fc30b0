/*
 * Publishes the upstream exception as an Error state, which always comes after StopLoading because
 * catch follows onCompletion.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

suspend fun MenuViewModel.onCurrenciesError(it: FlowCollector<List<Currency>>, error: Throwable) {
    _currencyFlow.emit(NetWorkState.Error(error))
}
