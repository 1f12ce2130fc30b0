/*
 * Collects flowPB and reads each item as a Retrofit response. A successful one with a body has its
 * data passed to onSuccess, while any other status throws a Throwable and halts collection.
 * onSuccess is called on the outer collector, so what it emits flows downstream.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun FlowCollector<Any>.collectResponse105(
    flowPB: Flow<Any>,
    onSuccess: suspend FlowCollector<Any>.(value: Any) -> Unit
)
{
    flowPB.collect(
        object : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                // An item of another type throws ClassCastException here and stops the collect.
                val res:Response<EndPointResponse<*>> = value as Response<EndPointResponse<*>>
                Log.e("code..", "...." + res?.code()+","+res?.errorBody())
                when {
                    // A 2xx whose body is null misses this branch and, matching no listed code,
                    // reaches else.
                    res?.isSuccessful == true && res?.body() != null -> {
                        // this@collectResponse105 supplies the outer collector; a null data field
                        // throws NullPointerException.
                        onSuccess(this@collectResponse105, res?.body()!!?.data!!)

                    }
                    res?.code() == 400 && res?.errorBody() == null -> {

                        throw Throwable("bad_request")
                    }
                    // If the 400 carries an error body, handleError on it supplies the message.
                    res?.code() == 400 && res?.errorBody() != null -> {

                        throw Throwable(res?.errorBody()?.handleError())
                    }
                    res?.code() == 401 -> {

                        throw Throwable("unAuthroized")
                    }
                    res?.code() == 404 -> {

                        throw Throwable("not_found")
                    }

                    res?.code() == 500 -> {

                        throw Throwable("serverError")
                    }
                    res?.code() == 503 -> {

                        throw Throwable("maintenanceMode")
                    }
                    else ->
                    {
                        // Unlisted codes, for example 403, arrive here.
                        Log.e("code",res?.code().toString()+","+res?.errorBody())

                        throw Throwable().handleException()
                    }
                }
            }
        }
    )
}
