/*
 * Turns the response flow from HomeRepository.regions() into a flow of region lists. Each
 * successful response with a body yields its data.records. Any other response ends collection with
 * a Throwable whose message names the status.
 */
package com.dormemex.app.usecase.home

import android.util.Log

import com.dormemex.app.data.model.tweets_model.Region
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.app.data.repository.home.HomeRepository
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class RegionsUseCase @Inject constructor(
    private val baseRepository: BaseRepository,
    private val repository: HomeRepository
) {

    /**
     * Branches are tried top to bottom and the first match wins. A 200 response with a null body
     * skips the success branch, matches no listed code, and so reaches else.
     */
    suspend fun regions(): Flow<List<Region>> =
        repository.regions().transform {
            Log.e("code..","...." + it.code() + "," + it.errorBody())

            when {
                it.isSuccessful && it.body() != null -> emit(it.body()?.data!!.records!!)
                it.code() == 400 && it.errorBody() == null -> throw Throwable("bad_request")
                // A 400 response that carries an error body takes the result of handleError on
                // that body as its Throwable argument.
                it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { it1 ->
                    handleError(
                        it1
                    )
                })
                it.code() == 401 -> throw Throwable("unAuthroized")
                it.code() == 404 -> throw Throwable("not_found")
                it.code() == 500 -> throw Throwable("serverError")
                it.code() == 503 -> throw Throwable("maintenanceMode")
                else -> {
                    Log.e("code", it.code().toString() + "," + it.errorBody())
                    throw handleException(Throwable())
                }
            }
        }

}
