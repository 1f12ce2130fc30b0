/*
 * Exposes home-screen data to the UI as read-only flows, each backed by a private MutableStateFlow
 * that starts idle or at zero. The four request methods hand a use-case flow and its target state
 * flow to executeApi, emitting Loading when collection starts, StopLoading on completion, Error
 * when the upstream throws and Success for each value. sendRequestHome splits one result across
 * the home, cart-count and notification-count flows. Collectors of these StateFlow-backed views
 * receive the current value as soon as they subscribe.
 */
package com.dormemex.home.main

import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.remote.InitialClinicsState
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.cart.CartUseCase
import com.dormemex.app.usecase.home.HomeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@HiltViewModel
open class HomeViewModel @Inject constructor(private val homeUseCase: HomeUseCase, private val cartUseCase: CartUseCase) : BaseViewModel() {

    private val _homeStateFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val homeStateFlow: SharedFlow<NetWorkState> = _homeStateFlow.asSharedFlow()

    private val _cartStateCount = MutableStateFlow<Int>(0)
    val cartStateCount: SharedFlow<Int> = _cartStateCount.asSharedFlow()

    private val _notifStateCount = MutableStateFlow<Int>(0)
    val notifStateCount: SharedFlow<Int> = _notifStateCount.asSharedFlow()

    private val _brandsStateFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val brandsStateFlow: SharedFlow<NetWorkState> = _brandsStateFlow.asSharedFlow()

    private val _clinicsFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val clinicsFlow: SharedFlow<NetWorkState> = _clinicsFlow.asSharedFlow()

    private val _initialStateFlow = MutableStateFlow<InitialClinicsState>(InitialClinicsState.Idle)
    val initialStateFlow: SharedFlow<InitialClinicsState> = _initialStateFlow.asSharedFlow()

    private val _categoriesFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val categoriesFlow: SharedFlow<NetWorkState> = _categoriesFlow.asSharedFlow()

    fun brands() {
        executeApi(_brandsStateFlow) {
            homeUseCase.brands().onStart {
                _brandsStateFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                // onCompletion sits before catch, so on failure it runs first: collectors see
                // Loading, then StopLoading, then Error. On success they see Loading, Success,
                // then StopLoading.
                _brandsStateFlow.emit(NetWorkState.StopLoading)
            }.catch {
                _brandsStateFlow.emit(NetWorkState.Error(it))
            }.collectLatest {
                _brandsStateFlow.emit(NetWorkState.Success(it))
            }
        }
    }

    /**
     * A null category is passed through unchanged; page defaults to 1.
     */
    fun clinics(orderBy:String,categoryId:String?=null,page:Int=1) {
        executeApi(_clinicsFlow) {
            homeUseCase.clinics(orderBy,categoryId,page).onStart {
                _clinicsFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                _clinicsFlow.emit(NetWorkState.StopLoading)
            }.catch {
                _clinicsFlow.emit(NetWorkState.Error(it))
            }.collectLatest {
                // The state flow holds one value, so the result of a later call, such as page 2,
                // replaces page 1's Success rather than being added to it.
                _clinicsFlow.emit(NetWorkState.Success(it))
            }
        }
    }

    fun categories() {
        executeApi(_categoriesFlow) {
            homeUseCase.categoryClinics().onStart {
                _categoriesFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                _categoriesFlow.emit(NetWorkState.StopLoading)
            }.catch {
                _categoriesFlow.emit(NetWorkState.Error(it))
            }.collectLatest {
                _categoriesFlow.emit(NetWorkState.Success(it))
            }
        }
    }

    fun sendRequestHome() {
        executeApi(_homeStateFlow) {
            homeUseCase.home().onStart {
                _homeStateFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                _homeStateFlow.emit(NetWorkState.StopLoading)
            }.catch {
                _homeStateFlow.emit(NetWorkState.Error(it))
            }.collectLatest {
                // first: home modules, second: cart count, third: notification count
                _homeStateFlow.emit(NetWorkState.Success(it.first))
                // StateFlow drops a value equal to the current one, so two home results that both
                // report a cart count of 3 reach collectors once.
                _cartStateCount.emit(it.second)
                _notifStateCount.emit(it.third)
            }
        }
    }

    /**
     * Returns straight from the use case, with no flow or loading state involved.
     */
    fun isGuest() = homeUseCase.isGuestUser()
}
