/*
 * Collects the use case's currency list and mirrors its progress into the view model's currency
 * state as Loading, Success, StopLoading and Error events.
 */
package com.dormemex.home.menu

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun MenuViewModel.collectCurrencies(){
    menuUseCase.currency().onStart {
        onCurrenciesStart(this)
    }.onCompletion {
        onCurrenciesCompletion(this,it)
    }.catch {
        onCurrenciesError(this,it)
    }.collectLatest {
        onCurrenciesLatest(it)
    }
}
