/*
 * Turns each favourites HTTP response into a pair of the page's tweet records and its pagination
 * info. The pair is emitted to the wrapped collector. A non-2xx status, or a 2xx with no body,
 * becomes a thrown Throwable. Because this collector runs inside flow.collect, the throw stops
 * collection and propagates out of transformFavouritesResponse.
 */
package com.dormemex.app.usecase.profile

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.tweets_model.PaginationInfo
import com.dormemex.app.data.model.tweets_model.Tweets
import com.dormemex.app.data.model.tweets_model.TweetsModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class ProfileUseCaseFavouritesTransformResponseCollector(private val collector: FlowCollector<Pair<List<Tweets>, PaginationInfo>>):FlowCollector<Response<EndPointResponse<TweetsModel>>>{
    override suspend fun emit(value: Response<EndPointResponse<TweetsModel>>) {
        // Logs the code and error body of every response at error level, whether it succeeded or
        // not.
        Log.e("code..","...."+value.code().toString()+","+value.errorBody())
        if (value.isSuccessful && value.body() != null) {
            val data: EndPointResponse<TweetsModel>? = value.body()
            var dataOfResult: TweetsModel? = data?.data


            // Throws NullPointerException if the envelope carries no data, so downstream never
            // sees a partial pair.
            dataOfResult!!
            collector.emit(Pair(dataOfResult.records, dataOfResult.paginationInfo))

        } else {

            // A 400 is split by whether an error body exists; only the non-null case goes through
            // handleError.
            when {
                value.code() == 400 && value.errorBody() == null -> throw Throwable("bad_request")
                value.code() == 400 && value.errorBody() != null -> throw Throwable(value.errorBody()?.handleError())
                value.code() == 401 ->  throw Throwable("unAuthroized")
                value.code() == 404 -> throw Throwable("not_found")
                value.code() == 500 -> throw Throwable("serverError")
                value.code() == 503 -> throw Throwable("maintenanceMode")
                else -> {
                    // Any other code, e.g. 403 or 502, is logged and then ends in the result of
                    // handleException on a bare Throwable.
                    Log.e("code", value.code().toString() + "," + value.errorBody())
                     throw Throwable().handleException()
                }
            }

        }
    }
}
