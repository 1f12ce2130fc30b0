/*
 * Loads the address list and reports each result to _addressesFlow, with Loading emitted before
 * the request starts and StopLoading after it ends.
 */
package com.dormemex.addressfeature.addresses.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun AddressViewModel.getAddressesFlow() {
    useCase.showAddresses().onStart {
        _addressesFlow.emit(NetWorkState.Loading)
    }.onCompletion {
        _addressesFlow.emit(NetWorkState.StopLoading)
    }.catch {
        _addressesFlow.emit(NetWorkState.Error(it))
    }.collectLatest {
        _addressesFlow.emit(NetWorkState.Success(it))
    }
}
