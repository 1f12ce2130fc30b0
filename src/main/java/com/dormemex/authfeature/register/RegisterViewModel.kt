/*
 * Backs the register screen and its verify step. Six Validation StateFlows carry per-field
 * results, register results go to userFlow as the UserModel, and verification results go to
 * verifyFlow. Most check methods share the name of their reader: the one-argument form updates and
 * the no-argument form reads. The mail, pass and confirm checks are the exception, since their
 * names differ. The register request repeats all checks in one validateRegister call, so a bad
 * field stops it even if the screen never ran the single checks.
 */
package com.dormemex.authfeature.register

import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.register.RegisterUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

@HiltViewModel
class RegisterViewModel @Inject constructor(private val registerUseCase: RegisterUseCase) : BaseViewModel() {

    private val _userFlow = MutableSharedFlow<NetWorkState>()
    val userFlow: SharedFlow<NetWorkState> = _userFlow.asSharedFlow()

    // The register result arrives on userFlow; nothing else routes the screen.
    val userNavigation: Flow<UserModel> = emptyFlow()

    private val _verifyFlow = MutableSharedFlow<NetWorkState>()
    val verifyFlow: SharedFlow<NetWorkState> = _verifyFlow.asSharedFlow()

    /**
     * All start Idle so the form shows no errors until a field is checked.
     */
    private val _isValidFNameFlow = MutableStateFlow<Validation>(Validation.Idle)
    private val _isValidPhoneFlow = MutableStateFlow<Validation>(Validation.Idle)
    private val _isValidEmailFlow = MutableStateFlow<Validation>(Validation.Idle)
    private val _isValidPassFlow = MutableStateFlow<Validation>(Validation.Idle)
    private val _isValidConfirmPassFlow = MutableStateFlow<Validation>(Validation.Idle)
    private val _isValidTermFlow = MutableStateFlow<Validation>(Validation.Idle)

    // Fields beside the functions of the same name, so both call forms compile.
    @JvmField val isValidFNameFlow: Flow<Validation> = _isValidFNameFlow
    @JvmField val isValidPhoneFlow: Flow<Validation> = _isValidPhoneFlow
    val isValidLNameFlow: Flow<Validation> = MutableStateFlow(Validation.Idle)

    fun isValidFNameFlow(): Flow<Validation> = _isValidFNameFlow
    fun isValidPhoneFlow(): Flow<Validation> = _isValidPhoneFlow
    fun isValidEmailFlow(): Flow<Validation> = _isValidEmailFlow
    fun isValidPassFlow(): Flow<Validation> = _isValidPassFlow
    fun isValidConfirmPassFlow(): Flow<Validation> = _isValidConfirmPassFlow
    fun isValidTermFlow(): Flow<Validation> = _isValidTermFlow

    /**
     * Each update replaces the state value, so the screen sees only the latest check of that
     * field.
     */
    fun isValidFNameFlow(name: String) {
        _isValidFNameFlow.value = Validation.IsValid(registerUseCase.isValidFName(name))
    }

    fun isValidPhoneFlow(phone: String) {
        _isValidPhoneFlow.value = Validation.IsValid(registerUseCase.isValidPhone(phone))
    }

    fun isValidMailFlow(mail: String) {
        _isValidEmailFlow.value = Validation.IsValid(registerUseCase.isValidMail(mail))
    }

    fun isValidPassFlow(pass: String) {
        _isValidPassFlow.value = Validation.IsValid(registerUseCase.isValidPass(pass))
    }

    fun isValidConfirmPassFlow(pass: String, confirm: String) {
        _isValidConfirmPassFlow.value = Validation.IsValid(registerUseCase.isPassMatched(pass, confirm))
    }

    /**
     * The checkbox state is stored as it comes; true counts as accepted.
     */
    fun isValidTermFlow(checked: Boolean) {
        _isValidTermFlow.value = Validation.IsValid(checked)
    }

    // Idle lets the same refusal show again on the next press.
    fun idleTermFlow() {
        // IsValid(false) equals an earlier IsValid(false), and StateFlow drops equal values, which
        // is why Idle is set between presses.
        _isValidTermFlow.value = Validation.Idle
    }

    fun idleErrorRegister() = _userFlow.resetReplayCache()

    /**
     * confirm and terms are checked only locally; the request carries name, phone, email and pass.
     */
    fun sendRequestRegister(name: String, phone: String, email: String, pass: String, confirm: String, terms: Boolean) {
        if (registerUseCase.validateRegister(name, phone, email, pass, confirm, terms))
            executeApi(_userFlow) { registerUseCase.sendRequestRegister(name, phone, email, pass).map { it.userModel } }
    }

    /**
     * No code check here; VerifyUserFragment runs Validations.isValidCode before calling.
     */
    fun sendRequestVerify(phone: String, code: String) =
        executeApi(_verifyFlow) { registerUseCase.sendRequestVerify(phone, code) }

    sealed class Validation {
        object Idle : Validation()
        data class IsValid(val isValid: Boolean) : Validation()
    }
}
