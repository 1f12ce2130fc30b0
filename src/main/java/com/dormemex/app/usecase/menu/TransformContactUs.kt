/*
 * Collects a flow of contact-us responses and passes the data of each successful one to the
 * receiver collector; every other response throws. The branches are tested in order and the first
 * match wins. Success comes first, then 400 split by whether an error body exists, then 401, 404,
 * 500 and 503. Any remaining code falls to the final else.
 */
package com.dormemex.app.usecase.menu

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.contact_us_model.ContactUsModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

suspend inline fun FlowCollector<ContactUsModel>.transformContactUs(enable: Flow<Response<EndPointResponse<ContactUsModel>>>) {
    enable.collect(object : FlowCollector<Response<EndPointResponse<ContactUsModel>>> {
        override suspend fun emit(response: Response<EndPointResponse<ContactUsModel>>) {
            Log.e("code..", "...." + response.code().toString() + "," + response.errorBody())
            if (response.isSuccessful && response.body() != null) {
                // this@transformContactUs targets the outer receiver collector; a bare emit here
                // would call the anonymous object's own emit instead.
                this@transformContactUs.emit(response.body()?.data!!)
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
    })
}
