/*
 * Signals that the rate-order request has ended, whether it succeeded or failed.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

suspend fun OrdersViewModel.rateOrderStopLoading() = _rateOrderFlow.emit(NetWorkState.StopLoading)
