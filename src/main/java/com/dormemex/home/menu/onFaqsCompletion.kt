/*
 * Ends FAQ loading with StopLoading, whether the flow finished normally or with an exception.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.model.faqs.FAQS
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

suspend fun MenuViewModel.onFaqsCompletion(it: FlowCollector<List<FAQS>>, cause: Throwable?) {
    _faqs.emit(NetWorkState.StopLoading)

}
