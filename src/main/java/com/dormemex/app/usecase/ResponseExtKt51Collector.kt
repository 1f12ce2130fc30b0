/*
 * Turns each upstream Retrofit response into either a call to onSuccess with the body's data or a
 * thrown Throwable keyed by status code; the transform's collect supplies the downstream collector
 * and onSuccess.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Passes the data of a successful response on, otherwise throws an error key for the status code.
class ResponseExtKt51Collector(
    private val collector: FlowCollector<Any?>,
    private val onSuccess: suspend (FlowCollector<Any?>, Any) -> Unit
) : FlowCollector<Any?> {
  public override suspend fun emit(`value`: Any?) {
    // Only the erased Response class is checked, so any other value throws ClassCastException.
    val response = value as Response<EndPointResponse<Object>>
    Log.e("code..", (("...." + response.code()) + ",") + response.errorBody())
    // A 204 with no body fails this test, matches no code below and reaches the fallback throw.
    if (response.isSuccessful() && response.body() != null) {
      // Null data throws NullPointerException instead of reaching onSuccess.
      val `data` = response.body()!!.`data`!!
      onSuccess(collector, `data`)
    } else {
      // Checks run in order and each throws, so only the first match applies.
      if (response.code() == 400 && response.errorBody() == null) {
        throw Throwable("bad_request")
      }
      if (response.code() == 400 && response.errorBody() != null) {
        throw Throwable((response.errorBody())?.handleError())
      }
      if (response.code() == 401) {
        throw Throwable("unAuthroized")
      }
      if (response.code() == 404) {
        throw Throwable("not_found")
      }
      if (response.code() == 500) {
        throw Throwable("serverError")
      }
      if (response.code() == 503) {
        throw Throwable("maintenanceMode")
      }
      Log.e("code", ((response.code()).toString() + ",") + response.errorBody())
      val e = Throwable()
      throw e.handleException()
    }
  }
}
