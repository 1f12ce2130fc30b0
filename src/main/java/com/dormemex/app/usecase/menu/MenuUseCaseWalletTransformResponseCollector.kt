/*
 * Unwraps each wallet HTTP response into its WalletModel and forwards it to the wrapped collector.
 * A failed or bodiless response becomes a thrown Throwable instead. This class is the collector
 * passed to flow.collect, so any throw ends collection and reaches whoever called
 * transformWalletResponse.
 */
package com.dormemex.app.usecase.menu

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.WalletModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class MenuUseCaseWalletTransformResponseCollector(private val collector: FlowCollector<WalletModel>):FlowCollector<Response<EndPointResponse<WalletModel>>>{
    override suspend fun emit(value: Response<EndPointResponse<WalletModel>>) {
        Log.e("code..","...."+value.code().toString()+","+value.errorBody())
        if (value.isSuccessful && value.body() != null) {
            val data: EndPointResponse<WalletModel>? = value.body()
            var dataOfResult: WalletModel? = data?.data
            // Throws NullPointerException when the body's data is null, so an envelope without
            // data never reaches collector.
            dataOfResult!!
            collector.emit(dataOfResult)

        } else {

            // Reached for every non-2xx code and also for a 2xx without a body; a 204 with an
            // empty body matches no branch and falls through to else.
            when {
                value.code() == 400 && value.errorBody() == null -> throw Throwable("bad_request")
                value.code() == 400 && value.errorBody() != null -> throw Throwable(value.errorBody()?.handleError())
                value.code() == 401 ->  throw Throwable("unAuthroized")
                value.code() == 404 -> throw Throwable("not_found")
                value.code() == 500 -> throw Throwable("serverError")
                value.code() == 503 -> throw Throwable("maintenanceMode")
                else -> {
                    Log.e("code", value.code().toString() + "," + value.errorBody())
                     throw Throwable().handleException()
                }
            }

        }
    }
}
