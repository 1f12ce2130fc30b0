/*
 * Runs the orders case's bank request and mirrors its progress into the view model's banks flow as
 * network states.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class OrdersViewModelBanks(private val viewModel: OrdersViewModel) {
    /**
     * Both references are read once, when the object is built, and reused on every call.
     */
    private val _banksFlow = viewModel._banksFlow
    private val ordersCase = viewModel.ordersCase

    suspend operator fun invoke() {
        ordersCase.banks()
            .onStart {
                _banksFlow.emit(NetWorkState.Loading)
            }
            .onCompletion {
                // This sits before catch, so it also runs on failure, giving the order Loading,
                // StopLoading, Error, Idle.
                _banksFlow.emit(NetWorkState.StopLoading)
            }
            .catch { error ->
                _banksFlow.emit(NetWorkState.Error(error))
                _banksFlow.emit(NetWorkState.Idle)
            }
            .collectLatest { bankList ->
                _banksFlow.emit(NetWorkState.Success(bankList))
                _banksFlow.emit(NetWorkState.Idle)
            }
    }
}
