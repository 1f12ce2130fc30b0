/*
 * Calls the use case that adds one clinic to favourites and publishes each stage to the view
 * model's add/remove flow. It emits Loading on start, Success for each result, and StopLoading
 * then Idle on completion.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class AddToFavouritesClinic(private val model: ClinicViewModel,private val clinicId: Int) {

    suspend operator fun invoke() {
        model.productsUseCase.addFavourite(clinicId = clinicId).onStart {
            model._addRemoveFlow.emit(NetWorkState.Loading)
        }.onCompletion {
            model._addRemoveFlow.emit(NetWorkState.StopLoading)
            model._addRemoveFlow.emit(NetWorkState.Idle)
        }.catch {
            model._addRemoveFlow.emit(NetWorkState.Error(it))
            model._addRemoveFlow.emit(NetWorkState.Idle)
        }.collectLatest {
            model._addRemoveFlow.emit(NetWorkState.Success(it))
        }
    }
}
