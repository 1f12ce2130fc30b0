/*
 * Pushes StopLoading into _resendFlow, the counterpart of the Loading state that emitResendLoading
 * sends.
 */
package com.dormemex.addressfeature.addresses.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun AddressViewModel.emitResendStopLoading() {
    _resendFlow.emit(NetWorkState.StopLoading)
}
