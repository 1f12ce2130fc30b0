/*
 * Turns an upstream FAQ failure into an Error state that carries the thrown exception.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.model.faqs.FAQS
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

suspend fun MenuViewModel.onFaqsError(it: FlowCollector<List<FAQS>>, error: Throwable) {
    _faqs.emit(NetWorkState.Error(error))

}
