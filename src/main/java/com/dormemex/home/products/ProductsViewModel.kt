package com.dormemex.home.products

import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.app.data.model.reviews.ReviewsModel
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.home.ProductsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Handles network requests for the products screen, exposing loading and results via flows.
 *
 * [getProductsFlow] and [getReviewsFlow] emit [NetWorkState] objects for
 * observing operation progress and data.
 */
@HiltViewModel
class ProductsViewModel
@Inject
constructor(
    private val productsUseCase: ProductsUseCase,
) : BaseViewModel() {
    private val _productsFlow: MutableStateFlow<NetWorkState<ProductsModel>> = callStateFlow()
    private val _reviewsFlow: MutableStateFlow<NetWorkState<ReviewsModel>> = callStateFlow()

    fun getProductsFlow(): StateFlow<NetWorkState<ProductsModel>> = _productsFlow

    fun getReviewsFlow(): StateFlow<NetWorkState<ReviewsModel>> = _reviewsFlow

    /**
     * Requests a list of products for the specified [brand] and [page].
     *
     * The results are emitted through [getProductsFlow] as they are collected.
     */
    suspend fun sendRequestProductsByBrands(brand: Int, page: Int) {
        // Suspends until the request flow ends. StateFlow conflates values, so a slow observer may
        // see only the final Idle and miss StopLoading.
        productsUseCase
            .productsByBrand(brand, page)
            .onStart { _productsFlow.emit(NetWorkState.Loading) }
            .onCompletion {
                // This sits before catch, so it also runs when the request fails: a failure emits
                // StopLoading and Idle before Error, not after.
                _productsFlow.emit(NetWorkState.StopLoading)
                _productsFlow.emit(NetWorkState.Idle)
            }
            .catch {
                _productsFlow.emit(NetWorkState.Error(it))
                // StateFlow drops a value equal to its current one, so going back to Idle lets a
                // later repeat of the same state reach observers.
                _productsFlow.emit(NetWorkState.Idle)
            }
            .collectLatest { _productsFlow.emit(NetWorkState.Success(it)) }
    }

    /**
     * Observes the provided [Flow] of reviews and emits them via [getReviewsFlow].
     */
    suspend fun sendRequestReviews(flow: Flow<ReviewsModel>) {
        flow
            .onStart { _reviewsFlow.emit(NetWorkState.Loading) }
            .onCompletion {
                // Same ordering as for products: this runs before catch.
                _reviewsFlow.emit(NetWorkState.StopLoading)
                _reviewsFlow.emit(NetWorkState.Idle)
            }
            .catch {
                _reviewsFlow.emit(NetWorkState.Error(it))
                _reviewsFlow.emit(NetWorkState.Idle)
            }
            .collectLatest { _reviewsFlow.emit(NetWorkState.Success(it)) }
    }
}
