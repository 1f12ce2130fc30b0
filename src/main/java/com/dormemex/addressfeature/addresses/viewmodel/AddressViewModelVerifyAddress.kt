/*
 * Runs an address verification request and reports its progress and outcome through a state flow
 * that the caller owns.
 */
package com.dormemex.addressfeature.addresses.viewmodel

import com.dormemex.app.data.model.address_model.AddressItem
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.address.AddressUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Suspends until the verification flow ends; upstream failures are sent to verifyFlow as Error
 * rather than thrown to the caller.
 */
suspend fun verifyAddressFlow(
    useCase: AddressUseCase,
    verifyFlow: MutableStateFlow<NetWorkState>,
    addressId: Int,
    code: String
) {
    // Because onCompletion sits before catch, a failure emits StopLoading first and then Error.
    useCase.verifyAddress(addressId, code)
        .onStart { verifyFlow.emit(NetWorkState.Loading) }
        .onCompletion { verifyFlow.emit(NetWorkState.StopLoading) }
        .catch { throwable -> verifyFlow.emit(NetWorkState.Error(throwable)) }
        .collectLatest { item -> verifyFlow.emit(NetWorkState.Success(item)) }
}
