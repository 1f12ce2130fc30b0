package com.dormemex.home.products

import com.dormemex.app.data.remote.NetWorkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun ProductsViewModel.sendRequestReviewsFlow(product:Int,highReviews:Int?,recent:Int?)
{
    productsUseCase.reviews(product,highReviews,recent).onStart {
        _reviewsFlow.emit(NetWorkState.Loading)
    }.onCompletion {
        // This runs before catch, so on failure it still emits StopLoading and Idle before catch
        // emits Error and a second Idle.
        _reviewsFlow.emit(NetWorkState.StopLoading)
        _reviewsFlow.emit(NetWorkState.Idle)

    }.catch { it: Throwable -> _reviewsFlow.emit(NetWorkState.Error(it)) ; _reviewsFlow.emit(NetWorkState.Idle) }.collectLatest {
        _reviewsFlow.emit(NetWorkState.Success(it))
    }
}

/**
 * Clinic reviews emit into the same _reviewsFlow as product reviews, so collectors cannot tell
 * which request a state came from.
 */
internal suspend fun ProductsViewModel.sendRequestReviewsClinicsFlow(clinicId: Int,highReviews:Int?,recent:Int?)
{
    productsUseCase.reviewsClinics(clinicId,highReviews,recent).onStart {
        _reviewsFlow.emit(NetWorkState.Loading)
    }.onCompletion {
        _reviewsFlow.emit(NetWorkState.StopLoading)
        _reviewsFlow.emit(NetWorkState.Idle)

    }.catch { it: Throwable -> _reviewsFlow.emit(NetWorkState.Error(it)); _reviewsFlow.emit(NetWorkState.Idle) }.collectLatest {
        _reviewsFlow.emit(NetWorkState.Success(it))
    }
}

internal suspend fun ProductsViewModel.sendRequestWishsStart()
{
    _wishsFlow.emit(NetWorkState.Loading)
}
