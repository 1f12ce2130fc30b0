/*
 * Emits an Error state carrying the given throwable on the delete flow.
 */
package com.dormemex.addressfeature.addresses.viewmodel

import com.dormemex.app.data.remote.NetWorkState

suspend fun AddressViewModel.deleteAddressError(e:Throwable){
    _deleteFlow.emit(
        NetWorkState.Error(e)
    )
}
