/*
 * Drives the forgotten-password and password-change screens. The screen pushes field text into the
 * validation methods and reads back Validation values, and the send methods check input again
 * through ForgetUseCase before launching a request in viewModelScope. Request progress reaches the
 * screen as NetWorkState values on five shared flows, one per request kind. Their mutable sides
 * are internal so the request helper classes in this package can write to them. phoneOrMail is the
 * state shared between steps, and isPhone is derived from it on each read.
 */
package com.dormemex.authfeature.forget.viewmodel

import androidx.lifecycle.viewModelScope
import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.auth.ForgetUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Forgotten password (request, verify, resend, reset) and the password change; the request steps
 * live in the piece files beside this class.
 */
@HiltViewModel
class ForgetViewModel @Inject constructor(internal val forgetUseCase: ForgetUseCase) : BaseViewModel() {

    /**
     * No replay and no buffer: an emit waits for current collectors, and a state emitted while no
     * screen collects is dropped.
     */
    internal val _userFlow = MutableSharedFlow<NetWorkState>()
    val userFlow: SharedFlow<NetWorkState> = _userFlow.asSharedFlow()
    internal val _codeFlow = MutableSharedFlow<NetWorkState>()
    val codeFlow: SharedFlow<NetWorkState> = _codeFlow.asSharedFlow()
    internal val _resendFlow = MutableSharedFlow<NetWorkState>()
    val resendFlow: SharedFlow<NetWorkState> = _resendFlow.asSharedFlow()
    internal val _resetFlow = MutableSharedFlow<NetWorkState>()
    val resetFlow: SharedFlow<NetWorkState> = _resetFlow.asSharedFlow()
    internal val _updateFlow = MutableSharedFlow<NetWorkState>()
    val updateFlow: SharedFlow<NetWorkState> = _updateFlow.asSharedFlow()

    // A field beside the accessor functions, so the property and the get/set call forms compile.
    @JvmField var phoneOrMail: String = ""
    fun getPhoneOrMail(): String = phoneOrMail
    fun setPhoneOrMail(value: String) {
        phoneOrMail = value
    }

    val isPhone: Boolean get() = forgetUseCase.isValidPhone(phoneOrMail)
    var code: String = ""
    var timeCount: Long = 0

    // A buffered shared flow, so a second wrong code is reported again.
    private val _isValidCode = MutableSharedFlow<Validation>(extraBufferCapacity = 1)
    /**
     * With no subscriber a tryEmit is dropped rather than buffered, so the screen sees only
     * results sent while it collects.
     */
    @JvmField val isValidCode: Flow<Validation> = _isValidCode
    fun isValidCode(): Flow<Validation> = isValidCode

    /**
     * These start at Idle so no error shows before the first check. StateFlow skips a value equal
     * to the current one, so repeating the same result does not re-emit.
     */
    private val _isValidEmailFlow = MutableStateFlow<Validation>(Validation.Idle)
    private val _isValidPhoneFlow = MutableStateFlow<Validation>(Validation.Idle)
    private val _isValidPassFlow = MutableStateFlow<Validation>(Validation.Idle)
    private val _isValidConfirmPassFlow = MutableStateFlow<Validation>(Validation.Idle)
    private val _isValidNewPassFlow = MutableStateFlow<Validation>(Validation.Idle)

    fun isValidEmailFlow(): Flow<Validation> = _isValidEmailFlow
    fun isValidPhoneFlow(): Flow<Validation> = _isValidPhoneFlow
    fun isValidPassFlow(): Flow<Validation> = _isValidPassFlow
    fun isValidConfirmPassFlow(): Flow<Validation> = _isValidConfirmPassFlow
    fun isValidNewPassFlow(): Flow<Validation> = _isValidNewPassFlow

    fun isValidMail(mail: String) {
        _isValidEmailFlow.value = Validation.IsValid(forgetUseCase.isValidMail(mail))
    }

    fun isValidPhone(phone: String) {
        _isValidPhoneFlow.value = Validation.IsValid(forgetUseCase.isValidPhone(phone))
    }

    fun isValidPass(pass: String) {
        _isValidPassFlow.value = Validation.IsValid(forgetUseCase.isValidPass(pass))
    }

    fun isValidConfirmPass(pass: String, confirm: String) {
        _isValidConfirmPassFlow.value = Validation.IsValid(forgetUseCase.isPassMatched(pass, confirm))
    }

    fun isValidNewPass(pass: String) {
        _isValidNewPassFlow.value = Validation.IsValid(forgetUseCase.isValidPass(pass))
    }

    /**
     * Either form is accepted; input that is valid as neither returns without emitting anything on
     * any flow.
     */
    fun sendRequestPhoneOrEmail(email: String) {
        if (forgetUseCase.isValidPhone(email) || forgetUseCase.isValidMail(email))
            viewModelScope.launch { SendRequestPhoneOrEmailRequest(this@ForgetViewModel, email)() }
    }

    fun sendRequestForgetCode(code: String, type: String) {
        val valid = forgetUseCase.isValidCode(code)
        // tryEmit lets this non-suspending method report the result; the one buffer slot lets it
        // succeed without waiting.
        _isValidCode.tryEmit(Validation.IsValid(valid))
        if (valid) viewModelScope.launch { sendRequestForgetCodeFlow(code, type) }
    }

    fun sendRequestResendCode(type: String) {
        viewModelScope.launch { SendRequestResendCodeRequest(this@ForgetViewModel, type)() }
    }

    /**
     * Only the new password and its match are checked here; code is passed on unchecked.
     */
    fun sendRequestResetCode(password: String, confirm: String, code: String) {
        if (forgetUseCase.isValidPass(password) && forgetUseCase.isPassMatched(password, confirm))
            viewModelScope.launch { sendRequestResetCode(password, code) }
    }

    /**
     * A five-character old password fails the six-character minimum and ends the call before any
     * request.
     */
    fun sendRequestUpdate(old: String, new: String, confirm: String) {
        if (!forgetUseCase.isValidPass(old) || !forgetUseCase.isValidPass(new) || !forgetUseCase.isPassMatched(new, confirm))
            return
        viewModelScope.launch {
            // onCompletion sits before catch, so it sees the failure and can stop loading before
            // the error handler runs; catch then keeps the exception from reaching viewModelScope.
            forgetUseCase.updatePassword(old, new)
                .onStart { UpdateStartLoading(this@ForgetViewModel)(this) }
                .onCompletion { UpdateStopLoading(this@ForgetViewModel)(this, it) }
                .catch { UpdateError(this@ForgetViewModel)(this, it) }
                .collectLatest { UpdateSuccess(this@ForgetViewModel)(it) }
        }
    }

    /**
     * Idle means not yet checked; IsValid carries the last check result.
     */
    sealed class Validation {
        object Idle : Validation()

        // Callers read both isValid and isValid().
        data class IsValid(@JvmField val isValid: Boolean) : Validation() {
            fun isValid(): Boolean = isValid
        }
    }
}
