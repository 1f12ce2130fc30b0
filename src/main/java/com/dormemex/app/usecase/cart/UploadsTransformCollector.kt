/*
 * Handles the upload request's responses. A successful reply is reduced to its list of uploaded
 * images, and any other status becomes a thrown Throwable keyed by code, with the same mapping as
 * the cart collectors.
 */
package com.dormemex.app.usecase.cart

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.home.Image
import com.dormemex.app.data.model.products_model.UploadModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class UploadsTransformCollector(
    private val collector: FlowCollector<List<Image>>
) : FlowCollector<Response<EndPointResponse<UploadModel>>> {
    override suspend fun emit(value: Response<EndPointResponse<UploadModel>>) {

        Log.e("code..","...."+ value.code()+","+ value.errorBody())

        when {
            value.isSuccessful && value.body() != null -> {
                // A missing uploads list is emitted as an empty list, so the collector gets a list
                // even when nothing came back, but a missing data object still throws
                // NullPointerException.
                collector.emit(value.body()?.data!!.uploads?: emptyList())
            }
            value.code() == 400 && value.errorBody() == null -> {
                throw Throwable("bad_request")
            }
            value.code() == 400 && value.errorBody() != null -> {
                throw Throwable(value.errorBody()?.handleError())
            }
            value.code() == 401 -> {
                throw Throwable("unAuthroized")
            }
            value.code() == 404 -> {
                throw Throwable("not_found")
            }
            value.code() == 500 -> {
                throw Throwable("serverError")
            }
            value.code() == 503 -> {
                throw Throwable("maintenanceMode")
            }
            else -> {
                Log.e("code",  value.code().toString()+","+value.errorBody())
                // Codes outside 400, 401, 404, 500 and 503, such as 403, log their status and
                // throw whatever handleException returns for a blank Throwable.
                throw handleException(Throwable())
            }
        }
    }
}
