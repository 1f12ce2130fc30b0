/*
 * Ends an add-favourite request by stopping loading, then resetting the flow to Idle.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.remote.NetWorkState

suspend fun ClinicViewModel.addToFavouritesCompleted(){
    _addRemoveFlow.emit(NetWorkState.StopLoading)
    _addRemoveFlow.emit(NetWorkState.Idle)
}
