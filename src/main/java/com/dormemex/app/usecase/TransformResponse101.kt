/*
 * Walks a flow of Retrofit responses, sending the EndPointResponse data of each successful reply
 * to onSuccess with the supplied collector. It maps listed error codes to Throwables with fixed
 * messages and sends anything else to handleException.
 */
package com.dormemex.app.usecase

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.utils.handleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun <Type> Flow<Any>.transformResponse101(collector: FlowCollector<Any>, onSuccess: suspend (FlowCollector<Any>, Type) -> Unit) {
	this.collect {
		val response = it as Response<*>
		Log.e("code..", "....${response.code()},${response.errorBody()}")
		when {
			response.isSuccessful && response.body() != null -> onSuccess(collector, ((response.body() as EndPointResponse<Any?>?)?.data)!! as Type)
			response.code() == 400 && response.errorBody() == null -> throw Throwable("bad_request")
			// A 400 that carries an error body throws with whatever message handleError produces;
			// because of the safe call, that message may be null.
			response.code() == 400 && response.errorBody() != null -> {
				val handleError = response.errorBody()?.handleError()
				throw Throwable(handleError)
			}
			response.code() == 401 -> throw Throwable("unAuthroized")
			response.code() == 404 -> throw Throwable("not_found")
			response.code() == 500 -> throw Throwable("serverError")
			response.code() == 503 -> throw Throwable("maintenanceMode")
			else -> {
				Log.e("code", "${response.code()},${response.errorBody()}")
				// Unlisted codes such as 403 or 302, or a 2xx with no body, reach this branch, and
				// whatever handleException returns is thrown.
				throw handleException(Throwable())
			}
		}
	}
}
