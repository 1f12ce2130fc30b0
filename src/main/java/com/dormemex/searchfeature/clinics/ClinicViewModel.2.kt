package com.dormemex.searchfeature.clinics

import com.dormemex.app.data.model.clinics_model.ServicesModel
import com.dormemex.app.data.model.reservation_model.ReservationModel
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.clinics.ReservationUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ClinicViewModel (
    private val  clinicUseCase: ReservationUseCase
) {
    private val _servicesFlow: MutableStateFlow<NetWorkState<ServicesModel>> = MutableStateFlow(NetWorkState.Idle)
    private val _reserveFlow: MutableStateFlow<NetWorkState<ReservationModel>> = MutableStateFlow(NetWorkState.Idle)
    var servicesFlow = _servicesFlow
    var reserveFlow = _reserveFlow

    /**
     * States go Loading, Success per item, then StopLoading. On failure they go Loading,
     * StopLoading, Error, Idle.
     */
    suspend fun services(clinicId: Int) {
        clinicUseCase.services(clinicId).onStart {
            _servicesFlow.emit(NetWorkState.Loading)
        }.onCompletion {
            // Placed before catch, so this also runs on failure, and StopLoading is set before
            // Error and Idle.
            _servicesFlow.emit(NetWorkState.StopLoading)
        }.catch {
            _servicesFlow.emit(NetWorkState.Error(it))
            // The state returns to Idle right after Error. Because a StateFlow keeps only its
            // latest value, collectors may see only Idle.
            _servicesFlow.emit(NetWorkState.Idle)
        }.collectLatest {
            _servicesFlow.emit(NetWorkState.Success(it))
        }
    }

    suspend fun reserve(
        clinicId: String,
        services: List<Int?>,
        startTime: String,
        reservationDate: String,
        animalId: Int,
        description: String,
        inClinic: Int,
        addressId: Int?,
    ) {
        clinicUseCase.reserve(
            clinicId,
            services,
            startTime,
            reservationDate,
            animalId,
            description,
            inClinic,
            addressId
        ).onStart {
            _reserveFlow.emit(NetWorkState.Loading)
        }.onCompletion {
            _reserveFlow.emit(NetWorkState.StopLoading)
        }.catch {
            _reserveFlow.emit(NetWorkState.Error(it))
            _reserveFlow.emit(NetWorkState.Idle)
        }.collectLatest {
            _reserveFlow.emit(NetWorkState.Success(it))
        }
    }
}
