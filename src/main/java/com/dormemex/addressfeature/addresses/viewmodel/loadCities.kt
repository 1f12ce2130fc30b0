/*
 * Collects the use case's city list into the cities state flow as Loading, then Success or Error,
 * and finally StopLoading.
 */
package com.dormemex.addressfeature.addresses.viewmodel

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun AddressViewModel.loadCities(){
    useCase.cities()
        .onStart {
            _citiesFlow.emit(
                NetWorkState.Loading
            )
        }
        .onCompletion {
            // This runs on both normal end and failure, and it sits before catch, so a failure
            // emits StopLoading before Error.
            _citiesFlow.emit(
                NetWorkState.StopLoading
            )
        }.catch {
            _citiesFlow.emit(
                NetWorkState.Error(it)
            )
        }
        .collectLatest {
            // If a newer value arrives while this emit is suspended, collectLatest cancels it.
            _citiesFlow.emit(
                NetWorkState.Success(
                    it
                )
            )
        }
}
