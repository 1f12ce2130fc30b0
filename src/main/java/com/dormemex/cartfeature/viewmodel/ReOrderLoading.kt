/*
 * Marks a reorder request as started by emitting Loading to _reOrderFlow.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

suspend fun OrdersViewModel.reOrderLoading() = _reOrderFlow.emit(NetWorkState.Loading)
