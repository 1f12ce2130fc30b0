/*
 * Submits a reservation with its payment and bank-transfer fields through clinicUseCase and
 * reports progress on _orderFlow in the same order as the clinic load: Loading, Success,
 * StopLoading, then Error and Idle on failure.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun ClinicViewModel.createReservation(
    id: String,
    paymentMethod: String,
    accountName: String,
    accountNumber: String,
    amount: String,
    transferDate: String,
    bankName: String,
    bankImage: String,
    bankAccount: String ) {
    // Suspends the caller until the use-case flow completes or fails, since collectLatest is
    // terminal.
    clinicUseCase.createReservation(
        id,
        paymentMethod,
        accountName,
        accountNumber,
        amount,
        transferDate,
        bankName,
        bankImage,
        bankAccount
    )
        .onStart {
            _orderFlow.emit(NetWorkState.Loading)
        }.onCompletion {
            _orderFlow.emit(NetWorkState.StopLoading)
        }.catch { e ->
            _orderFlow.emit(NetWorkState.Error(e))
            // Emitted right after Error so the state falls back to Idle once the failure is
            // published.
            _orderFlow.emit(NetWorkState.Idle)
        }.collectLatest { models ->
            _orderFlow.emit(NetWorkState.Success(models))
        }
}
