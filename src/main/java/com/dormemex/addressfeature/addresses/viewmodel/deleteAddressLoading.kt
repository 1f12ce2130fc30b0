/*
 * Emits the Loading state on the delete flow to mark a deletion starting.
 */
package com.dormemex.addressfeature.addresses.viewmodel

import com.dormemex.app.data.remote.NetWorkState

suspend fun AddressViewModel.deleteAddressLoading(){
    _deleteFlow.emit(
        NetWorkState.Loading
    )
}
