/*
 * Signals that a reorder request has ended by emitting StopLoading to _reOrderFlow.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

suspend fun OrdersViewModel.reOrderStopLoading() = _reOrderFlow.emit(NetWorkState.StopLoading)
