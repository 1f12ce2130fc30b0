/*
 * Emits the StopLoading state on the delete flow, pairing with deleteAddressLoading.
 */
package com.dormemex.addressfeature.addresses.viewmodel

import com.dormemex.app.data.remote.NetWorkState

suspend fun AddressViewModel.deleteAddressStopLoading(){
    _deleteFlow.emit(
        NetWorkState.StopLoading
    )
}
