/*
 * Removes one product from the cart through the view model's cart use case and reports the request
 * on the view model's cart flow, updating the cart count before each Success.
 */
package com.dormemex.home

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class HomeCartViewModelSendRequestRemove(private val viewModel: HomeCartViewModel, private val productId: Int) {
    suspend operator fun invoke() {

        viewModel.cartUseCase.removeItemCart(productId)
            .onStart {
           viewModel._cartFlow.emit(NetWorkState.Loading)
        }.onCompletion {
           // Because onCompletion sits above catch, StopLoading is emitted before Error when the
           // request fails.
           viewModel._cartFlow.emit(NetWorkState.StopLoading)
        }.catch {
           viewModel._cartFlow.emit(NetWorkState.Error(it))
        }.collectLatest { model->
            viewModel._countFlow.emit(
                model.customer?.totalCartProducts ?:
                model.guest?.totalCartProducts ?: 0
            )
            viewModel._cartFlow.emit(NetWorkState.Success(model.cart))
        }
    }
}
