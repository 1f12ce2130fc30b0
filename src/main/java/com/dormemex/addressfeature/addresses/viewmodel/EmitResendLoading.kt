/*
 * Pushes a Loading state into _resendFlow, suspending until the flow accepts it.
 */
package com.dormemex.addressfeature.addresses.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun AddressViewModel.emitResendLoading() {
    _resendFlow.emit(NetWorkState.Loading)
}
