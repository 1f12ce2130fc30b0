/*
 * Lets a caller run the upload response flow by invoking this object with a collector of image
 * lists. Each response is routed through UploadsTransformCollector, and its exceptions end the
 * collection.
 */
package com.dormemex.app.usecase.cart

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.home.Image
import com.dormemex.app.data.model.products_model.UploadModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class UploadsTransformFlow(
    private val thisTransform: Flow<Response<EndPointResponse<UploadModel>>>
) {
    suspend operator fun invoke(collector: FlowCollector<List<Image>>) {
        thisTransform.collect(UploadsTransformCollector(collector))

    }
}
