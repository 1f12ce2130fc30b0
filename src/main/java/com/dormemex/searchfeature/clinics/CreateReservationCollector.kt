/*
 * Runs a clinic reservation request through the use case and reports each phase on the view
 * model's order flow as network states. The class holds the request arguments, and invoke attaches
 * the builders below to the returned flow. A successful run emits Loading, Success, then
 * StopLoading; a failed run emits Loading, StopLoading, Error, then Idle.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.model.reservation_model.ReservationModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class CreateReservationCollector(
    private val model: ClinicViewModel,
    private val id: String,
    private val paymentMethod: String,
    private val accountName: String,
    private val accountNumber: String,
    private val amount: String,
    private val transferDate: String,
    private val bankName: String,
    private val bankImage: String,
    private val bankAccount: String,
) {
    /**
     * onCompletion sits before catch, so it still sees an upstream failure and StopLoading is
     * emitted before Error; collectLatest cancels handling of a value when a newer one arrives.
     */
    suspend operator fun invoke() {
        model.clinicUseCase.createReservation(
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
            .onStart(onStartReservation(model))
            .onCompletion(onCompletionReservation(model))
            .catch(catchReservation(model))
            .collectLatest(collectReservation(model))
    }
}

internal fun onStartReservation(model: ClinicViewModel): suspend FlowCollector<ReservationModel>.() -> Unit =
    { model._orderFlow.emit(NetWorkState.Loading) }

internal fun onCompletionReservation(model: ClinicViewModel): suspend FlowCollector<ReservationModel>.(Throwable?) -> Unit =
    { model._orderFlow.emit(NetWorkState.StopLoading) }

/**
 * These emits go to the order flow, not the downstream collector; Idle follows Error at once, so
 * after a failure the last state is Idle.
 */
internal fun catchReservation(model: ClinicViewModel): suspend FlowCollector<ReservationModel>.(Throwable) -> Unit =
    {
        model._orderFlow.emit(NetWorkState.Error(it))
        model._orderFlow.emit(NetWorkState.Idle)
    }

internal fun collectReservation(model: ClinicViewModel): suspend (ReservationModel) -> Unit =
    { model._orderFlow.emit(NetWorkState.Success(it)) }
