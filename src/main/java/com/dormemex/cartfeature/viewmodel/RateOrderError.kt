/*
 * Wraps a rate-order failure in NetWorkState.Error on the rate-order state flow.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

suspend fun OrdersViewModel.rateOrderError(it: Throwable) =
    _rateOrderFlow.emit(NetWorkState.Error(it))
