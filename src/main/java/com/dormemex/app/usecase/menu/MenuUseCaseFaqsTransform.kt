package com.dormemex.app.usecase.menu

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.faqs.FAQS
import com.dormemex.app.data.model.faqs.FAQSModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Collects the FAQ responses and forwards the unwrapped records to the collector
suspend fun faqsTransform(src: Flow<Response<EndPointResponse<FAQSModel>>>, collector: FlowCollector<List<FAQS>>){
    // The first response the collector throws on stops collection, and the Throwable reaches this
    // function's caller.
    src.collect(MenuUseCaseFaqsCollector(collector))
}
