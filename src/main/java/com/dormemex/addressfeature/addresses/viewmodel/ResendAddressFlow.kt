/*
 * Runs the use case's resend call for one address and mirrors it into the resend flow: Loading
 * first, then Success carrying the returned OTP code as text, with a missing item or code giving
 * an empty string.
 */
package com.dormemex.addressfeature.addresses.viewmodel

import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun AddressViewModel.resendAddressFlow(addressId: Int){
    useCase.resendAddress(addressId).onStart {
        _resendFlow.emit(NetWorkState.Loading)
    }.onCompletion {
        // Because onCompletion comes before catch, a failure emits StopLoading first and then
        // Error.
        _resendFlow.emit(NetWorkState.StopLoading)
    }.catch { error ->
        _resendFlow.emit(NetWorkState.Error(error))
    }.collectLatest { addressItem ->
        _resendFlow.emit(NetWorkState.Success(addressItem?.otpVerifyCode?.toString().orEmpty()))
    }
}
