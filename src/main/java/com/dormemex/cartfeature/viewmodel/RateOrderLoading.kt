/*
 * Marks the rate-order request as started by emitting NetWorkState.Loading.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

suspend fun OrdersViewModel.rateOrderLoading() = _rateOrderFlow.emit(NetWorkState.Loading)
