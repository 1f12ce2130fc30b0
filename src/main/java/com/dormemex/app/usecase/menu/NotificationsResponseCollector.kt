/*
 * Turns each Retrofit notifications response into either a NotificationModel emitted on the
 * wrapped collector or a thrown Throwable whose message names the failure, so an error ends the
 * upstream collection.
 */
package com.dormemex.app.usecase.menu

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.notification_model.NotificationModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class NotificationsResponseCollector(private val collector: FlowCollector<NotificationModel>) : FlowCollector<Response<EndPointResponse<NotificationModel>>> {
    override suspend fun emit(it: Response<EndPointResponse<NotificationModel>>) {
        Log.e("code..", "...." + it.code() + "," + it.errorBody())
        // A successful status with a null body drops to the else branch; a present body whose data
        // is null makes the !! throw a NullPointerException.
        if (it.isSuccessful&&it.body()!=null) collector.emit(it.body()?.data!!)
        else {
            if (it.code()==400 && it.errorBody() == null)  //bad request
                throw Throwable("bad_request")
            else if(it.code()==400 && it.errorBody() != null)  // bad request with an error body
                throw Throwable(handleError(it.errorBody()!!))
            else if (it.code()==401)  //not authorized
                throw Throwable("unAuthroized")
            else if (it.code()==404)  //not found
                throw Throwable("not_found")
            else if (it.code()==500)  //server error
                throw Throwable("serverError")
            else if (it.code()==503)  //server maintenance mode
                throw Throwable("maintenanceMode")
            else
                Log.e("code", it.code().toString() +","+it.errorBody().toString())
            // Reached only when no status above matched, since each of those branches throws; for
            // example a 403, or a 200 without a body, is logged and ends here.
            throw handleException(Throwable())
        }

    }

}
