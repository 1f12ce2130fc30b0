/*
 * Builds a suspend block that sends the given currency through the menu use case and mirrors the
 * request's lifecycle onto the view model's set-currency flow in the same order as the profile
 * request.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// Sends the chosen currency and reports every request state to the currency flow.
class MenuViewModelSetCurrency(private val viewModel: MenuViewModel, private val currency: Currency) {
    val block: suspend () -> Unit = {
        viewModel.menuUseCase.setCurrency(currency)
            .onStart {
                viewModel._setCurrencyFlow.emit(NetWorkState.Loading)
            }
            .onCompletion {
                viewModel._setCurrencyFlow.emit(NetWorkState.StopLoading)
            }
            .catch {
                viewModel._setCurrencyFlow.emit(NetWorkState.Error(it))
            }
            .collectLatest {
                // collectLatest cancels an unfinished emit when a newer result arrives, so a
                // Success still being emitted can be dropped in favour of the newer one.
                viewModel._setCurrencyFlow.emit(NetWorkState.Success(it))
            }
    }

}
