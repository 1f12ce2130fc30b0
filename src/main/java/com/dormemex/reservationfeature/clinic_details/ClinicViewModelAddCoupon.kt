/*
 * Applies a coupon code to an order through the use case and reports progress on _reserveFlow with
 * the same Loading, StopLoading, Success or Error-then-Idle sequence.
 */
package com.dormemex.reservationfeature.clinic_details

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun ClinicViewModel.addCouponFlow( code: String, 
        orderId: Int
    ) =     clinicUseCase.coupon(code, orderId)
            .onStart {
                _reserveFlow.emit(NetWorkState.Loading)
            }
            .onCompletion{
                // Runs on success and on failure, ahead of the catch below.
                _reserveFlow.emit(NetWorkState.StopLoading)
            }
            .catch {
                _reserveFlow.emit(NetWorkState.Error(it))
                _reserveFlow.emit(NetWorkState.Idle)
            }
            .collectLatest {
                _reserveFlow.emit(NetWorkState.Success(it))
            }
