/*
 * Turns a stream of raw Retrofit registration responses into a stream of RegisterModel values. It
 * wraps the downstream collector, and each response passed to emit is either forwarded as its
 * body's data or turned into a thrown Throwable chosen by status code, so errors reach whoever
 * collects the outer flow.
 */
package com.dormemex.app.usecase.register

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.register_model.RegisterModel
import com.dormemex.app.data.utils.fieldError
import com.dormemex.app.usecase.handleException

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class RegisterResponseCollector( private val collector: FlowCollector<RegisterModel>
): FlowCollector<Response<EndPointResponse<RegisterModel>>> {
    override suspend fun emit(value: Response<EndPointResponse<RegisterModel>>) {
        Log.e("code..","....${value.code()},${value.errorBody()}")
        when {
            // A success with a body forwards only its data field, and the data!! assertion throws
            // NullPointerException when that field is null.
            value.isSuccessful && value.body() != null -> {
                val data = value.body()?.data

                collector.emit(data!!)
            }
            value.code() == 400 && value.errorBody() == null -> throw Throwable("bad_request")
            // The 400 case is split on whether an error body exists, and only then is the result
            // of fieldError() thrown itself.
            value.code() == 400 && value.errorBody() != null -> throw value.errorBody()!!.fieldError() //Bad Request
            value.code() == 401 -> throw Throwable("unAuthroized")
            value.code() == 404 -> throw Throwable("not_found")
            value.code() == 500 -> throw Throwable("serverError")
            value.code() == 503 -> throw Throwable("maintenanceMode")
            else -> {
                // This branch also catches successful responses with a null body, because their
                // code, for example 200 or 204, matches none of the cases above.
                Log.e("code", value.code().toString() + "," + value.errorBody())
                throw Throwable().handleException()
            }
        }

    }
}
