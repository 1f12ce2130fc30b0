/*
 * Sends one reservation request through the clinic use case and reports its progress as
 * NetWorkState values on the view model's reservation flow. Loading is emitted before the request
 * starts and StopLoading when it ends, however it ends. On failure, Error is then emitted and
 * followed by Idle. Each result is passed to ReserveSuccessCollector.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class ReserveFlowAction(private val viewModel: ClinicViewModel,
                                 private val clinicId :String,
                                 private val services : List<Int>,
                                 private val startTime: String ,
                                 private val reservationDate : String ,
                                 private val animalId : Int ,
                                 private val description : String,
                                 private val inClinic : Int,
                                 private val addressId:Int?) {
   suspend operator fun invoke() {
        viewModel.clinicUseCase.reserve(clinicId , services , startTime ,reservationDate ,animalId , description , inClinic ,addressId)
            .onStart { viewModel._reserveFlow.emit(NetWorkState.Loading) }
            .onCompletion { viewModel._reserveFlow.emit(NetWorkState.StopLoading) }
            .catch {
                // catch comes after onCompletion, so on failure StopLoading is emitted before
                // Error. Exceptions thrown inside collectLatest are not caught here.
                viewModel._reserveFlow.emit(NetWorkState.Error(it))
                viewModel._reserveFlow.emit(NetWorkState.Idle)
               }
            .collectLatest { ReserveSuccessCollector(viewModel).invoke(it) }
    }
}
