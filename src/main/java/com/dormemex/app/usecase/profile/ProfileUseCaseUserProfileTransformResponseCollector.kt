/*
 * Extracts the UserModel nested inside each successful profile response's RegisterModel and emits
 * it to the wrapped collector. Every other outcome is mapped by status code to a thrown Throwable.
 * Since it serves as the collector of flow.collect, a throw ends collection and surfaces to the
 * caller of transformUserProfileResponse.
 */
package com.dormemex.app.usecase.profile

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.register_model.RegisterModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class ProfileUseCaseUserProfileTransformResponseCollector(private val collector: FlowCollector<UserModel>):FlowCollector<Response<EndPointResponse<RegisterModel>>>{
    override suspend fun emit(value: Response<EndPointResponse<RegisterModel>>) {
        Log.e("code..","...."+value.code().toString()+","+value.errorBody())
        if (value.isSuccessful && value.body() != null) {
            val data: EndPointResponse<RegisterModel>? = value.body()
            var dataOfResult: RegisterModel? = data?.data
            // Throws NullPointerException when the envelope's data is null, before userModel is
            // read.
            dataOfResult!!
            collector.emit(dataOfResult.userModel)

        } else {

            // Branch order matters: the two 400 checks precede the rest. A 2xx without a body,
            // e.g. a 204, matches nothing and reaches else.
            when {
                value.code() == 400 && value.errorBody() == null -> throw Throwable("bad_request")
                value.code() == 400 && value.errorBody() != null -> throw Throwable(value.errorBody()?.handleError())
                value.code() == 401 ->  throw Throwable("unAuthroized")
                value.code() == 404 -> throw Throwable("not_found")
                value.code() == 500 -> throw Throwable("serverError")
                value.code() == 503 -> throw Throwable("maintenanceMode")
                else -> {
                    // Codes outside 400, 401, 404, 500 and 503 are logged, and then the result of
                    // handleException is thrown.
                    Log.e("code", value.code().toString() + "," + value.errorBody())
                     throw Throwable().handleException()
                }
            }

        }
    }
}
