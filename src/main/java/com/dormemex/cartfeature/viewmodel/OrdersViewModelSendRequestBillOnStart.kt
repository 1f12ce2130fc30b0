/*
 * Starts a bill request by emitting Loading to _billFlow before any bill value is produced.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.bill.BillModel
import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun OrdersViewModel.sendRequestBillOnStart(
    collector: FlowCollector<BillModel>
) {
    _billFlow.emit(NetWorkState.Loading)
}
