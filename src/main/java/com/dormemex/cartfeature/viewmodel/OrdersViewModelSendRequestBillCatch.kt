/*
 * Handles a failed bill request by emitting Error with the cause to _billFlow, then Idle, so Idle
 * is the last state left.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.bill.BillModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun OrdersViewModel.sendRequestBillCatch(
    collector: FlowCollector<BillModel>,
    e: Throwable
) {
    _billFlow.emit(NetWorkState.Error(e))
    // Reset the bill state after reporting the error
    _billFlow.emit(NetWorkState.Idle)
}
