package com.dormemex.app.usecase

import com.dormemex.app.data.model.EndPointResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Emits the data of each successful response; any other status throws the error
 * TransformResponseDataCollector names, which ends the flow.
 */
fun <T> Flow<Response<EndPointResponse<T>>>.transformResponseData(): Flow<T> = flow {
    this@transformResponseData.collect(TransformResponseDataCollector(this) { collector, data ->
        collector.emit(data)
    })
}
