package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.bill.BillModel
import com.dormemex.app.data.remote.NetWorkState

// Publishes the bill, then resets the state so the result is consumed only once.
internal suspend fun OrdersViewModel.emitBill(billModel: BillModel) {
    // Success must come before Idle, so observers end on Idle rather than on a stale bill.
    _billFlow.emit(NetWorkState.Success(billModel))
    _billFlow.emit(NetWorkState.Idle)
}
