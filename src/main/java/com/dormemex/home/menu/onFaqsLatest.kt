/*
 * Publishes each FAQ list delivered by collectLatest as Success.
 */
package com.dormemex.home.menu

import com.dormemex.app.data.model.faqs.FAQS
import com.dormemex.app.data.remote.NetWorkState

suspend fun MenuViewModel.onFaqsLatest(it: List<FAQS>) {
    _faqs.emit(NetWorkState.Success(it))

}
