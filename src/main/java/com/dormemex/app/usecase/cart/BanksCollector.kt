/*
 * Adapts responses carrying BankAccountsModel for downstream use. emit takes one response at a
 * time and either forwards the payload from a successful, non-empty body or throws. Each failure
 * is mapped from the status code to a message key, so callers catching the flow's error can tell
 * the cases apart.
 */
package com.dormemex.app.usecase.cart

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.bank_accounts_model.BankAccountsModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class BanksCollector (private val collector: FlowCollector<BankAccountsModel>) :
    FlowCollector<Response<EndPointResponse<BankAccountsModel>>> {

    override suspend fun emit(value: Response<EndPointResponse<BankAccountsModel>>) {
        Log.e("code..", "...."+value.code().toString()+","+value.errorBody())

        if (value.isSuccessful && value.body() != null) {
            return collector.emit(value.body()?.data!!)

        } else if (value.code() == 400 && value.errorBody() == null) {
            throw Throwable(("bad_request"))

        }  else if (value.code() == 400 && value.errorBody() != null) {
            throw Throwable((value.errorBody()?.handleError()))

        } else if (value.code() == 401) {
            throw Throwable(("unAuthroized"))

        } else if (value.code() == 404) {
            throw Throwable(("not_found"))

        } else if (value.code() == 500) {
            throw Throwable(("serverError"))

        }
        else if (value.code() == 503) {
            throw Throwable(("maintenanceMode"))

        } else {
            Log.e("code",value.code().toString()+","+value.errorBody())
            throw Throwable().handleException()
        }
    }
}
