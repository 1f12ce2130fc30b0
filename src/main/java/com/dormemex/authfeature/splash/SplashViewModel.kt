/*
 * Picks where the splash screen sends the user, based on the login and token state kept by
 * SplashUseCase, and publishes that choice as a navigation event. When the user is neither logged
 * in nor holding a token, it first fetches a guest token and emits the login destination only
 * after that. The other two branches emit their destination at once. When a position is known,
 * each branch also sends it to the backend. Currency listing and selection report their progress
 * as network states on separate shared flows.
 */
package com.dormemex.authfeature.splash

import android.util.Log
import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.SplashUseCase
import com.dormemex.app.usecase.menu.MenuUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val splashUseCase: SplashUseCase,
    private val menuUseCase: MenuUseCase
) : BaseViewModel() {

    /**
     * With a replay of one, a destination emitted before the screen starts collecting is still
     * delivered once it subscribes.
     */
    private val _navigationFlow = MutableSharedFlow<SplashNavigation>(1, 0, BufferOverflow.SUSPEND)
    val navigationFlow: SharedFlow<SplashNavigation> = _navigationFlow.asSharedFlow()

    val lang = splashUseCase.lang()

    private val _guestTokenFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)

    /**
     * There is no replay or buffer, so states emitted while nothing collects are dropped.
     */
    private val _currencyFlow = MutableSharedFlow<NetWorkState>()
    val currencyFlow: SharedFlow<NetWorkState> = _currencyFlow.asSharedFlow()

    private val _setCurrencyFlow = MutableSharedFlow<NetWorkState>()

    fun setDeviceId(devId: String) {
        splashUseCase.setDevId(devId)
    }

    /**
     * The login check wins over the token check. For example, isLogin false with getHasToken true
     * leads to Intro. A null address is sent as an empty string, and the location is sent only
     * when both coordinates are present.
     */
    fun handleNavigation(lat: Double? = null, lng: Double? = null, address: String? = null) {
        if (splashUseCase.isLogin()) {
            //User has valid token, navigate to Home
            Log.e("login", "hasToken")
            _navigationFlow.tryEmit(SplashNavigation.NavigateToHome)
            if (lat != null && lng != null)
                updateLocation(lat, lng, address ?: "")
        } else if (!splashUseCase.isLogin() && !splashUseCase.getHasToken()) {
            //User doesn't have token, send request to get token then navigate to Login
            sendRequestToken(_lat_ = lat, _lng_ = lng, _address_ = address)

        } else if (!splashUseCase.isLogin() && splashUseCase.getHasToken()) {
            Log.e("not login", "hasToken")
            //User has token but not login, navigate to Intro
            _navigationFlow.tryEmit(SplashNavigation.NavigateToIntro)
            if (lat != null && lng != null)
                updateLocation(lat, lng, address ?: "")
        }

    }

    fun resetLocation() {
        splashUseCase.resetLocation()
    }

    /**
     * NavigateToLogin is emitted from collect, so it runs once for each value the token flow
     * yields. If the request fails, catch reports Error and no navigation happens.
     */
    private fun sendRequestToken(_lat_: Double? = null, _lng_: Double? = null , _address_: String? = null) {
        executeApi(_guestTokenFlow) {
            splashUseCase.getGuestToken()
                .catch { error ->
                    _guestTokenFlow.emit(NetWorkState.Error(error))
                }
                 .collect {
                    if (_lat_ != null && _lng_ != null)
                        updateLocation(_lat_, _lng_, _address_ ?: "")

                    _navigationFlow.emit(SplashNavigation.NavigateToLogin)
                }
        }
    }

    fun updateLocation(lat: Double, lng: Double, address: String) {
        // Runs in GlobalScope, so clearing this ViewModel does not cancel the update. Results are
        // ignored, and failures go to the guest-token state rather than a location state.
        GlobalScope.launch {
            splashUseCase.updateLocation(lat, lng, address)
                .catch { error ->
                    _guestTokenFlow.emit(NetWorkState.Error(error))
                }
                .collect {
                }
        }
     }

    fun getCurrencies() {
        executeSharedApi(_currencyFlow) {
            // onCompletion sits upstream of catch, so StopLoading is emitted on both success and
            // failure, ahead of any Error. No Loading state is emitted here.
            menuUseCase.currency()
                .onCompletion { _currencyFlow.emit(NetWorkState.StopLoading) }
                .catch { error ->
                    _currencyFlow.emit(NetWorkState.Error(error))
                }
                .collectLatest {
                    _currencyFlow.emit(NetWorkState.Success(it))
                }
        }
    }
    fun setCurrency(currency: Currency) {
        executeSharedApi(_setCurrencyFlow) {
            menuUseCase.setCurrency(currency)
                .onStart {
                    _setCurrencyFlow.emit(NetWorkState.Loading)
                }
                .onCompletion {
                    _setCurrencyFlow.emit(NetWorkState.StopLoading)
                }.catch { error ->
                    _setCurrencyFlow.emit(NetWorkState.Error(error))
                }
                .collectLatest {
                    _setCurrencyFlow.emit(NetWorkState.Success(it))
                }
        }
    }

    /**
     * These are the three destinations handleNavigation and sendRequestToken can emit.
     */
    sealed class SplashNavigation {
        object NavigateToLogin : SplashNavigation()
        object NavigateToHome : SplashNavigation()
        object NavigateToIntro : SplashNavigation()
    }
}
