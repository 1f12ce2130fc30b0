package com.dormemex.app.usecase.menu

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.register_model.RegisterModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Collects the logout responses and forwards the unwrapped user to the collector
suspend fun logoutTransform(src: Flow<Response<EndPointResponse<RegisterModel>>>, collector: FlowCollector<UserModel>){
    // The first response the collector throws on stops collection, and the Throwable reaches this
    // function's caller.
    src.collect(MenuUseCaseLogoutCollector(collector))
}
