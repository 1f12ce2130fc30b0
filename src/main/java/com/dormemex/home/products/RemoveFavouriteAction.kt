/*
 * Removes a product id from favourites through the view model's use case, publishing loading,
 * result and error states on the same _addRemoveFlow the add action writes to.
 */
package com.dormemex.home.products

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class RemoveFavouriteAction(private val viewModel: ProductsViewModel,private val product: Int) {

    suspend operator fun invoke(){
        viewModel.productsUseCase.removeFavourite(product)
            .onStart {
                viewModel._addRemoveFlow.emit(NetWorkState.Loading)
            }
            .onCompletion {
                viewModel._addRemoveFlow.emit(NetWorkState.StopLoading)
                viewModel._addRemoveFlow.emit(NetWorkState.Idle)
            }
            .catch {
                viewModel._addRemoveFlow.emit(NetWorkState.Error(it))
                viewModel._addRemoveFlow.emit(NetWorkState.Idle)
            }
            .collectLatest {
                viewModel._addRemoveFlow.emit(NetWorkState.Success(it))
            }
    }
}
