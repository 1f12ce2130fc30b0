/*
 * Marks the start of a reservations request by emitting Loading.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.remote.NetWorkState

internal suspend fun OrdersViewModel.reservationsOnStart() =
    _reservationsFlow.emit(NetWorkState.Loading)
