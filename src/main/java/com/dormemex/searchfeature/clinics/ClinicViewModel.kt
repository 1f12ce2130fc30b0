package com.dormemex.searchfeature.clinics

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dormemex.app.data.model.categories_model.CategoriesModel
import com.dormemex.app.data.model.reservation_model.ReservationModel
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.clinics.ReservationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class ClinicViewModel @Inject constructor(
    application: Application,
    private val clinicUseCase: ReservationUseCase
) : AndroidViewModel(application) {

    /**
     * Holds Idle until clinicsCategories is first called; only this class can emit, through the
     * read-only categories view.
     */
    private val _categoriesFlow: MutableStateFlow<NetWorkState<CategoriesModel>> =
        MutableStateFlow(NetWorkState.Idle)
    val categories: StateFlow<NetWorkState<CategoriesModel>> = _categoriesFlow

    private val _orderFlow: MutableStateFlow<NetWorkState<ReservationModel>> =
        MutableStateFlow(NetWorkState.Idle)
    val order: StateFlow<NetWorkState<ReservationModel>> = _orderFlow

    /**
     * onCompletion sits before catch, so it runs on failure too: a failed load emits Loading,
     * StopLoading, then Error, and a successful one emits Loading, Success, then StopLoading. Each
     * call starts its own collection writing into the same state.
     */
    fun clinicsCategories() = viewModelScope.launch {
        clinicUseCase.clinicCategories()
            .onStart { _categoriesFlow.emit(NetWorkState.Loading) }
            .onCompletion { _categoriesFlow.emit(NetWorkState.StopLoading) }
            .catch { _categoriesFlow.emit(NetWorkState.Error(it)) }
            .collectLatest { _categoriesFlow.emit(NetWorkState.Success(it)) }
    }

    /**
     * Same state order as clinicsCategories, with Idle after Error on failure.
     */
    fun createReservation(categoryId: Int, date: String, time: String) = viewModelScope.launch {
        clinicUseCase.createReservation(categoryId, date, time)
            .onStart { _orderFlow.emit(NetWorkState.Loading) }
            .onCompletion { _orderFlow.emit(NetWorkState.StopLoading) }
            .catch {
                _orderFlow.emit(NetWorkState.Error(it))
                // back to idle so the same error is not delivered again
                _orderFlow.emit(NetWorkState.Idle)
            }
            .collectLatest { _orderFlow.emit(NetWorkState.Success(it)) }
    }
}
