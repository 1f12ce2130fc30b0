/*
 * Runs one currency change through the menu use case and turns its flow into loading,
 * stop-loading, error and success states on the view model's shared flow, which it reaches through
 * the model it is given.
 */
package com.dormemex.home

import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

    class HomeCartViewModelSetCurrency1(private val model: HomeCartViewModel, private val currency: Currency) {
        // Sends the chosen currency and reports loading, errors and the result to _setCurrencyFlow
        suspend fun run(){
     model.menuUseCase.setCurrency(currency).onStart {
                model._setCurrencyFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                model._setCurrencyFlow.emit(NetWorkState.StopLoading)
            }.catch { e ->
                model._setCurrencyFlow.emit(NetWorkState.Error(e))
            }.collectLatest { res -> model._setCurrencyFlow.emit(NetWorkState.Success(res)) }
        }

    }
