/*
 * Reports an add-favourite failure as Error, then returns the flow to Idle.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState

suspend fun ClinicViewModel.addToFavouritesFailed(e: Throwable) {
    _addRemoveFlow.emit(NetWorkState.Error(e))
    _addRemoveFlow.emit(NetWorkState.Idle)
}
