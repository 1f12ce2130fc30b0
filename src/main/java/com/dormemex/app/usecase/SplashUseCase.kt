package com.dormemex.app.usecase

import com.dormemex.app.data.model.BaseResponse
import com.dormemex.app.data.model.UserLocation
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.app.data.repository.user.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Start-up state: tokens, device ids, language and the stored location. Provided by UseCaseModule.
 */
class SplashUseCase(
    private val baseRepository: BaseRepository,
    private val authRepository: AuthRepository
) {

    fun saveFirebaseToken(token: String) {
        baseRepository.deviceTokenFireBase = token
    }

    fun lang(): String = baseRepository.lang

    fun setDevId(id: String) {
        baseRepository.deviceId = id
    }

    fun isLogin(): Boolean = baseRepository.isLogin()

    fun getHasToken(): Boolean = baseRepository.hasToken

    fun resetLocation() = authRepository.resetLocation()

    // Nothing stored yet reads as an empty location.
    fun getLocation(): UserLocation = authRepository.getLocation() ?: UserLocation()

    /**
     * The guest token is saved before the value reaches the collector, so the requests that
     * follow already carry it. A response without authorization throws.
     */
    fun getGuestToken(): Flow<BaseResponse> = authRepository.guestToken().transformResponseData()
        .onEach { baseRepository.saveToken(it.authorization?.accessToken!!) }

    // The repository stores the location locally before the request is sent.
    fun updateLocation(lat: Double, lng: Double, address: String): Flow<UserModel> =
        authRepository.updateLocation(lat, lng, address).transformResponseData()
}
