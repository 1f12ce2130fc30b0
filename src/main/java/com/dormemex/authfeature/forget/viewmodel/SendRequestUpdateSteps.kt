package com.dormemex.authfeature.forget.viewmodel

import com.dormemex.app.data.model.UserModel
import com.dormemex.app.usecase.auth.ForgetUseCase
import kotlinx.coroutines.flow.FlowCollector

// Steps of the top-level sendRequestUpdate, which has no view model to report to: they do nothing.
// The screens use ForgetViewModel.sendRequestUpdate.

internal fun sendRequestUpdateOnStart(forgetUseCase: ForgetUseCase, password: String, newPass: String):
    suspend FlowCollector<UserModel>.() -> Unit = {}

internal fun sendRequestUpdateOnCompletion(forgetUseCase: ForgetUseCase, password: String, newPass: String):
    suspend FlowCollector<UserModel>.(Throwable?) -> Unit = {}

internal fun sendRequestUpdateOnError(forgetUseCase: ForgetUseCase, password: String, newPass: String):
    suspend FlowCollector<UserModel>.(Throwable) -> Unit = {}

internal fun sendRequestUpdateCollector(forgetUseCase: ForgetUseCase, password: String, newPass: String):
    suspend (UserModel) -> Unit = {}
