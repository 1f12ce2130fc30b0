package com.dormemex.home.menu

import com.dormemex.app.data.model.WalletModel
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.menu.MenuUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MenuViewModel(private val menuUseCase: MenuUseCase) {

    /**
     * Null until wallet() first runs, so collectors see no state before any request.
     */
    private val _wallet = MutableStateFlow<NetWorkState<WalletModel>?>(null)
    val wallet = _wallet.asStateFlow()
    suspend fun wallet() {
        // Loading is emitted before the use case flow starts. catch only sees failures from that
        // flow, and turns them into Error so they do not reach the caller.
        menuUseCase.wallet().onStart {
            _wallet.emit(NetWorkState.Loading())
        }.onCompletion {
        }.catch {
            _wallet.emit(NetWorkState.Error(it))
        }.collectLatest {
            _wallet.emit(NetWorkState.Success(it))
        }
    }

}
