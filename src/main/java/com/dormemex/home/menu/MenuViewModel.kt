/*
 * Exposes the menu screen's network actions and form checks as flows of NetWorkState for the UI to
 * collect. Each action pairs a private mutable flow with a read-only SharedFlow view and starts
 * its request through executeApi with that flow as the target. Flows built on MutableStateFlow
 * start at Idle and replay their latest state to any new collector. Flows built on a plain
 * MutableSharedFlow carry one-off results that are not replayed. Forms are checked locally before
 * any request is sent, and each field check feeds its own validation flow.
 */
package com.dormemex.home.menu

import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.Validations
import com.dormemex.app.usecase.menu.MenuUseCase
import com.dormemex.authfeature.register.RegisterViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.MultipartBody

@HiltViewModel
class MenuViewModel @Inject constructor(internal val menuUseCase: MenuUseCase) : BaseViewModel() {

    /**
     * This is a getter, so each read asks menuUseCase again and nothing is cached here.
     */
    val user: UserModel? get() = menuUseCase.user

    fun isLogin() = menuUseCase.isLogin()

    fun getSelectedCurrency(): Currency = menuUseCase.getSelectedCurrency()

    /**
     * Being a StateFlow, the shared view hands a new collector the current state at once, Idle
     * before the first call.
     */
    internal val _profileFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val myProfileFlow: SharedFlow<NetWorkState> = _profileFlow.asSharedFlow()

    fun myProfile() = executeApi(_profileFlow) { MenuViewModelMyProfile(this).block() }

    private val _editProfileFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val editProfileFlow: SharedFlow<NetWorkState> = _editProfileFlow.asSharedFlow()

    // An invalid form is not sent; the screen shows the field errors.
    fun editProfile(fname: String, phone: String, email: String, imageHash: String?) {
        // The && chain stops at the first failing check, so with a bad name neither phone nor
        // email is checked. Nothing is emitted, and the flow keeps its previous state.
        if (Validations.isValidName(fname) && Validations.isValidPhone(phone) && Validations.isValidMail(email))
            // A null imageHash is passed through unchanged.
            executeApi(_editProfileFlow) { menuUseCase.editProfile(fname, phone, email, imageHash) }
    }

    internal val _uploadFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val uploadFlow: SharedFlow<NetWorkState> = _uploadFlow.asSharedFlow()

    fun uploadImg(img: MultipartBody.Part) = executeApi(_uploadFlow) { collectUpload(img) }

    internal val _wallet = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val wallet: SharedFlow<NetWorkState> = _wallet.asSharedFlow()

    fun wallet() = executeApi(_wallet) {
        // catch only sees failures of the use case flow and turns them into Error.
        menuUseCase.wallet().onStart {
            walletLoading()
        }.onCompletion {
            walletStopLoading()
        }.catch {
            _wallet.emit(NetWorkState.Error(it))
        }.collectLatest {
            _wallet.emit(NetWorkState.Success(it))
        }
    }

    internal val _notificationFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val notificationFlow: SharedFlow<NetWorkState> = _notificationFlow.asSharedFlow()

    /** Number of pages of the last notifications response. */
    var pageNotificationNum = 1

    fun showNotifications(page: Int) = executeApi(_notificationFlow) { collectNotifications(page) }

    internal val _faqs = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val faqs: SharedFlow<NetWorkState> = _faqs.asSharedFlow()

    fun getFaqs() = executeApi(_faqs) { collectFaqs() }

    // The menu's currency, logout and delete results are one-off events: without replay a returning
    // menu view doesn't reopen the sheet or leave the screen again.
    internal val _currencyFlow = MutableSharedFlow<NetWorkState>()
    /**
     * With no replay and no buffer, emit waits for current collectors. If no view is collecting,
     * the state is dropped.
     */
    val currencyFlow: SharedFlow<NetWorkState> = _currencyFlow.asSharedFlow()

    fun getCurrencies() = executeApi(_currencyFlow) { collectCurrencies() }

    internal val _setCurrencyFlow = MutableSharedFlow<NetWorkState>()
    val setCurrencyFlow: SharedFlow<NetWorkState> = _setCurrencyFlow.asSharedFlow()

    /**
     * The chosen currency is handed to MenuViewModelSetCurrency together with this view model.
     */
    fun setCurrency(currency: Currency) = executeApi(_setCurrencyFlow) { MenuViewModelSetCurrency(this, currency).block() }

    private val _contactsFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val contactsFlow: SharedFlow<NetWorkState> = _contactsFlow.asSharedFlow()

    /**
     * Unlike the other actions, the helper is given both the use case and the target flow
     * explicitly.
     */
    fun contactUsContacts() = executeApi(_contactsFlow) { requestContactUsContacts(menuUseCase, _contactsFlow) }

    private val _contactsPostFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val contactsPostFlow: SharedFlow<NetWorkState> = _contactsPostFlow.asSharedFlow()

    // An invalid form is not sent; the screen shows the field errors.
    fun contactUsPost(name: String, email: String, subject: String, msg: String) {
        // Subject and message only need to pass isValidEmpty, while name and email get their own
        // format checks.
        if (Validations.isValidName(name) && Validations.isValidMail(email) &&
            Validations.isValidEmpty(subject) && Validations.isValidEmpty(msg)
        )
            executeApi(_contactsPostFlow) { requestContactUsPost(menuUseCase, name, email, subject, msg, _contactsPostFlow) }
    }

    private val _isValidNameFlow = MutableStateFlow<RegisterViewModel.Validation?>(null)
    /**
     * The initial null is filtered out, so collectors see nothing until the screen first calls
     * isValidNameFlow(name).
     */
    val isValidNameFlow: Flow<RegisterViewModel.Validation> = _isValidNameFlow.filterNotNull()
    fun isValidNameFlow(name: String) {
        // Each call overwrites the last result, so only the latest check is held.
        _isValidNameFlow.value = RegisterViewModel.Validation.IsValid(Validations.isValidName(name))
    }

    private val _isValidEmailFlow = MutableStateFlow<RegisterViewModel.Validation?>(null)
    val isValidEmailFlow: Flow<RegisterViewModel.Validation> = _isValidEmailFlow.filterNotNull()
    fun isValidMailFlow(mail: String) {
        _isValidEmailFlow.value = RegisterViewModel.Validation.IsValid(Validations.isValidMail(mail))
    }

    private val _isValidTitleFlow = MutableStateFlow<RegisterViewModel.Validation?>(null)
    /**
     * Title and body share the same non-empty check as the contact form's subject and message.
     */
    val isValidTitleFlow: Flow<RegisterViewModel.Validation> = _isValidTitleFlow.filterNotNull()
    fun isValidTitleFlow(title: String) {
        _isValidTitleFlow.value = RegisterViewModel.Validation.IsValid(Validations.isValidEmpty(title))
    }

    private val _isValidBodyFlow = MutableStateFlow<RegisterViewModel.Validation?>(null)
    val isValidBodyFlow: Flow<RegisterViewModel.Validation> = _isValidBodyFlow.filterNotNull()
    fun isValidBodyFlow(body: String) {
        _isValidBodyFlow.value = RegisterViewModel.Validation.IsValid(Validations.isValidEmpty(body))
    }

    // Logout and account deletion share this flow; either success ends the session.
    private val _userFlow = MutableSharedFlow<NetWorkState>()
    val userFlow: SharedFlow<NetWorkState> = _userFlow.asSharedFlow()

    /**
     * Its states go to the same no-replay flow as deleteAccount's, so a userFlow collector cannot
     * tell from the flow alone which call produced them.
     */
    fun logout() = executeApi(_userFlow) { menuUseCase.logout() }

    fun deleteAccount() = executeApi(_userFlow) {
        menuUseCase.deleteAccount().onStart {
            // Loading states for deletion are emitted into _userFlow itself, unlike wallet, whose
            // loading helpers take no flow.
            emitDeleteProfileLoading(_userFlow)
        }.onCompletion {
            emitDeleteProfileStopLoading(_userFlow)
        }.catch {
            _userFlow.emit(NetWorkState.Error(it))
        }.collectLatest {
            _userFlow.emit(NetWorkState.Success(it))
        }
    }
}
