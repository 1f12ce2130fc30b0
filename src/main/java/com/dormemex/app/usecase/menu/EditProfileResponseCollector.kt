/*
 * Turns each Retrofit response from a profile edit into one of two results. On success it emits
 * the user model to the wrapped collector; otherwise it throws a Throwable whose message names the
 * failure case. An instance is passed to a collect call on a flow of such responses, so any throw
 * ends that collection and reaches whoever collects downstream.
 */
package com.dormemex.app.usecase.menu

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.register_model.RegisterModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException

import kotlinx.coroutines.flow.FlowCollector

class EditProfileResponseCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<retrofit2.Response<EndPointResponse<RegisterModel>>> {

     override suspend fun emit(response: retrofit2.Response<EndPointResponse<RegisterModel>>) {
        Log.e("code..", "...." + response.code().toString() + "," + response.errorBody())
        // A 2xx code with a null body skips this branch, matches none of the code checks below and
        // lands in the final else.
        if (response.isSuccessful && response.body() != null) {
            collector.emit(response.body()?.data!!.userModel)
        } else if (response.code() == 400 && response.errorBody() == null) {
            throw Throwable("bad_request")
        } else if (response.code() == 400 && response.errorBody() != null) {
            throw Throwable(response.errorBody()?.handleError())
        } else if (response.code() == 401) {
            throw Throwable("unAuthroized")
        } else if (response.code() == 404) {
            throw Throwable("not_found")
        } else if (response.code() == 500) {
            throw Throwable("serverError")
        } else if (response.code() == 503) {
            throw Throwable("maintenanceMode")
        } else {
            Log.e("code", "${response.code()},${response.errorBody()}")
            throw Throwable().handleException()
        }
    }
}
