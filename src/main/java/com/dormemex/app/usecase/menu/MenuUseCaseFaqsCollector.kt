/*
 * Adapts FAQ HTTP responses into record lists: faqsTransform collects its source flow with this
 * class, which emits the records from each successful body's data to the wrapped collector. Other
 * responses become thrown Throwables chosen by status code, ending that collection.
 */
package com.dormemex.app.usecase.menu

import android.util.Log
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.faqs.FAQS
import com.dormemex.app.data.model.faqs.FAQSModel
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.handleException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class MenuUseCaseFaqsCollector(private val collector:FlowCollector<List<FAQS>>) : FlowCollector<Response<EndPointResponse<FAQSModel>>> {
    override suspend fun emit(response: Response<EndPointResponse<FAQSModel>>) {
        Log.e("code..","....${response?.code()},${response?.errorBody()}")
        when {
            response.isSuccessful && response.body()!=null -> {
                val result=response.body()?.data!!
                // Null records are emitted as an empty list, so a successful response never hands
                // downstream a null list.
                collector.emit(result.records ?: listOf())

            }
            response.code() == 400 && response.errorBody() == null ->{

               throw Throwable("bad_request")
            }
            // A 400 with an error body uses the message handleError reads from it; without one,
            // the fixed bad_request text is used.
            response.code() == 400 && response.errorBody() != null ->{
               throw Throwable(response.errorBody()?.handleError())
            }
            response.code() == 401 ->{
               throw Throwable("unAuthroized")
            }
            response.code() == 404 ->{
               throw Throwable("not_found")
            }
            response.code() == 500 ->{
               throw Throwable("serverError")
            }

            response.code() == 503 -> {
               throw Throwable("maintenanceMode")

            }
            else -> {
            Log.e("code","${response?.code()},${response?.errorBody()}")
            throw handleException(Throwable())
            }
        }
    }

}
