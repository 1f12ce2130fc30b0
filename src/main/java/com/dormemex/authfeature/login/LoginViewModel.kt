/*
 * Backs the login screen. Field checks feed two Validation StateFlows, and requests run through
 * the inherited executeApi, which takes the target flow and a builder for the use case flow. Form
 * login reports on userFlow, and Google and Facebook sign-in report on socialFlow, each mapped
 * down to the UserModel.
 */
package com.dormemex.authfeature.login

import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.auth.LoginUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

@HiltViewModel
class LoginViewModel @Inject constructor(private val loginUseCase: LoginUseCase) : BaseViewModel() {

    // Success carries the UserModel the screen routes on.
    private val _userFlow = MutableSharedFlow<NetWorkState>()
    val userFlow: SharedFlow<NetWorkState> = _userFlow.asSharedFlow()

    private val _socialFlow = MutableSharedFlow<NetWorkState>()
    val socialFlow: SharedFlow<NetWorkState> = _socialFlow.asSharedFlow()

    /**
     * Idle until the first check, so nothing is marked wrong when the form opens.
     */
    private val _isValidMailFlow = MutableStateFlow<Validation>(Validation.Idle)
    private val _isValidPassFlow = MutableStateFlow<Validation>(Validation.Idle)

    fun isValidMailFlow(): Flow<Validation> = _isValidMailFlow

    fun isValidPassFlow(): Flow<Validation> = _isValidPassFlow

    fun isValidMail(mail: String) {
        _isValidMailFlow.value = Validation.IsValid(loginUseCase.isValidEmail(mail))
    }

    fun isValidPass(pass: String) {
        _isValidPassFlow.value = Validation.IsValid(loginUseCase.isValidPass(pass))
    }

    // Invalid fields are shown by the validation flows the screen feeds right after this call.
    fun sendRequestLogin(phone: String, pass: String) {
        // validateLogin checks phone and password together; when it fails nothing is emitted here.
        if (loginUseCase.validateLogin(phone, pass))
            executeApi(_userFlow) { loginUseCase.login(phone, pass).map { it.userModel } }
    }

    /**
     * The provider token goes straight to the use case with no local check.
     */
    fun signGoogle(idToken: String) =
        executeApi(_socialFlow) { loginUseCase.signGoogle(idToken).map { it.userModel } }

    fun signFacebook(token: String) =
        executeApi(_socialFlow) { loginUseCase.signFaceBook(token).map { it.userModel } }

    /**
     * Idle means not yet checked; IsValid holds the last result.
     */
    sealed class Validation {
        object Idle : Validation()
        data class IsValid(val isValid: Boolean) : Validation()
    }
}
