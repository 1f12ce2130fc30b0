/*
 * Adds a product id to favourites through the view model's use case and reports each stage as
 * NetWorkState values on the view model's shared _addRemoveFlow.
 */
package com.dormemex.home.products

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class AddToFavouritesAction(private val viewModel: ProductsViewModel,private val product: Int) {

    suspend operator fun invoke(){
        viewModel.productsUseCase.addFavourite(product)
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
