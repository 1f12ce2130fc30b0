/*
 * Ends a bill request by emitting StopLoading to _billFlow whatever the cause e, so success and
 * failure finish alike.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.bill.BillModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun OrdersViewModel.sendRequestBillOnCompletion(
    collector: FlowCollector<BillModel>,
    e: Throwable?
) {
    _billFlow.emit(NetWorkState.StopLoading)
}
