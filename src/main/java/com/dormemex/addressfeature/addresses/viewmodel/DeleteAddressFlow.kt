/*
 * Deletes an address by id and mirrors the request's progress into _deleteFlow as Loading,
 * Success, StopLoading or Error states.
 */
package com.dormemex.addressfeature.addresses.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun AddressViewModel.deleteAddressFlow(addressId: Int) {
    useCase.deleteAddress(addressId).onStart {
        _deleteFlow.emit(NetWorkState.Loading)
    }.onCompletion {
        _deleteFlow.emit(NetWorkState.StopLoading)
    }.catch {
        _deleteFlow.emit(NetWorkState.Error(it))
    }.collectLatest {
        _deleteFlow.emit(NetWorkState.Success(it))
    }
}
