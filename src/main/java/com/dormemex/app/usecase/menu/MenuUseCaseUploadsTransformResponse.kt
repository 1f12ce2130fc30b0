package com.dormemex.app.usecase.menu

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.home.Image
import com.dormemex.app.data.model.products_model.UploadModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Suspends until the source flow completes, handing every response to
 * UploadsResponseCollector.
 */
suspend fun FlowCollector<List<Image>>.transformUploadsResponse(flow: Flow<Response<EndPointResponse<UploadModel>>>){
    flow.collect(UploadsResponseCollector(this@transformUploadsResponse))
}
