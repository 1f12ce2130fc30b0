/*
 * Emits Loading into the FAQ state before the FAQ flow starts producing.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.model.faqs.FAQS
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

suspend fun MenuViewModel.onFaqsStart(it: FlowCollector<List<FAQS>>) {
    _faqs.emit(NetWorkState.Loading)

}
