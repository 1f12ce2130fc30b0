/*
 * Emits Loading on the add/remove flow when an add-favourite request starts.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState

suspend fun ClinicViewModel.emitAddToFavouritesLoading() {
    _addRemoveFlow.emit(NetWorkState.Loading)
}
