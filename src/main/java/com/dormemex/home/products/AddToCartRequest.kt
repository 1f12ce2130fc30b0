/*
 * Converts the string inputs to the numbers addToCart takes and routes the resulting flow's start,
 * completion, error and values to the cart-state handlers.
 */
package com.dormemex.home.products

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.util.HashMap

internal class AddToCartRequest(
    private val viewModel: ProductsViewModel,
    private val productId: String,
    private val vendorId: Int,
    private val quantity: String,
    private val mapApi: HashMap<String, Any>
) {
    suspend fun run() {
        // productId.toInt() runs before the flow exists, so a non-numeric id throws to the caller
        // and never reaches catch. quantity goes through Float, so "2.7" becomes 2. onCompletion
        // sits above catch, so a failure emits StopLoading and Idle before Error and Idle.
        viewModel.cartUseCase.addToCart(
            productId.toInt(),
            vendorId,
            quantity.toFloat().toInt(),
            mapApi
        )
            .onStart { AddToCartStart(viewModel).run() }
            .onCompletion { AddToCartOnCompletion(viewModel).run(it) }
            .catch { AddToCartCatch(viewModel).run(it) }
            .collectLatest { AddToCartCollect(viewModel).run(it) }
    }
}
