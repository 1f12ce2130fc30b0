/*
 * Publishes the Review returned by rating an order as a Success state.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.data.model.reviews.Review
import com.dormemex.app.data.remote.NetWorkState

suspend fun OrdersViewModel.rateOrderSuccess(it: Review) =
    _rateOrderFlow.emit(NetWorkState.Success(it))
