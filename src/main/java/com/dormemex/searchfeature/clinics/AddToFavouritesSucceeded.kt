/*
 * Publishes each add-favourite result as Success; the completion step later resets to Idle.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState

suspend fun ClinicViewModel.addToFavouritesSucceeded(it: Any) {
    _addRemoveFlow.emit(NetWorkState.Success(it))
}
