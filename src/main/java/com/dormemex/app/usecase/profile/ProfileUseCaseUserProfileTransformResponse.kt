/*
 * Collects a flow of profile responses through the user profile collector. That collector emits
 * only the UserModel nested in each RegisterModel, or throws.
 */
package com.dormemex.app.usecase.profile

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.register_model.RegisterModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

suspend fun FlowCollector<UserModel>.transformUserProfileResponse(flow: Flow<Response<EndPointResponse<RegisterModel>>>){
    flow.collect(ProfileUseCaseUserProfileTransformResponseCollector(this@transformUserProfileResponse))
}
