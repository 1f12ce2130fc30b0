/*
 * Unwraps currency responses so the receiver collector gets only the list of currency records
 * rather than the whole model. Each successful response with a body is emitted once. A failing
 * response throws, which stops the collect on the upstream flow, so no later response is
 * processed.
 */
package com.dormemex.app.usecase.menu

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.app.data.model.currency_model.CurrencyModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

suspend inline fun FlowCollector<List<Currency>>.transformCurrency(enable: Flow<Response<EndPointResponse<CurrencyModel>>>) {
    enable.collect(object : FlowCollector<Response<EndPointResponse<CurrencyModel>>> {
        override suspend fun emit(response: Response<EndPointResponse<CurrencyModel>>) {
            Log.e("code..", "...." + response.code().toString() + "," + response.errorBody())
            if (response.isSuccessful && response.body() != null) {
                // Only records is forwarded; any other field of the currency model is dropped
                // here.
                this@transformCurrency.emit(response.body()?.data!!.records)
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
                // For example, a 403 matches none of the listed codes, so it is logged with its
                // code and error body, and then the Throwable returned by handleException is
                // thrown.
                throw Throwable().handleException()
            }
        }
    })
}
