/*
 * Loads the terms, about and privacy pages for the pages screen through MenuUseCase.
 */
package com.dormemex.authfeature.terms

import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.menu.MenuUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

// Every page arrives on termsFlow as a settings Record (title and HTML content).
@HiltViewModel
class PagesViewModel @Inject constructor(private val menuUseCase: MenuUseCase) : BaseViewModel() {

    private val _termsFlow = MutableSharedFlow<NetWorkState>()
    val termsFlow: SharedFlow<NetWorkState> = _termsFlow.asSharedFlow()

    /**
     * All three pages share termsFlow, so the screen collects one flow whichever page it opens; a
     * response without a record fails inside MenuUseCase.
     */
    fun terms() = executeApi(_termsFlow) { menuUseCase.terms() }

    fun aboutUs() = executeApi(_termsFlow) { menuUseCase.aboutUs() }

    fun privacyPolicy() = executeApi(_termsFlow) { menuUseCase.privacy() }
}
