/*
 * Drives the product screens: each public request method passes one of six
 * MutableStateFlow<NetWorkState> streams to executeApi or executeSharedApi, and the request code
 * writes Loading, Success, Error, StopLoading and Idle into it. Five of these streams are
 * published read-only as SharedFlow. The class also holds the product-detail selection state: the
 * quantity bounds, the required options and the chosen option values. isAddToCart,
 * calculateTotalPrice and addToCart read that state, so callers must fill it before using them.
 */
package com.dormemex.home.products

import android.util.Log
import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.model.product_details_model.OptionValue
import com.dormemex.app.data.model.product_details_model.Options
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.cart.CartUseCase
import com.dormemex.app.usecase.home.ProductsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Handles network requests for the product screens, exposing loading and results via flows. The
 * request bodies live in the piece files beside this one (ProductsRequest, AddToCartRequest...).
 */
@HiltViewModel
class ProductsViewModel @Inject constructor(
    internal val productsUseCase: ProductsUseCase,
    internal val cartUseCase: CartUseCase
) :
    BaseViewModel() {
    /**
     * addToFavourites and removeFavourite both write to this one stream, so their results arrive
     * in call order on the same flow.
     */
    internal val _addRemoveFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)


    internal val _productsFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    /**
     * asSharedFlow gives a read-only view of the StateFlow, so a new collector receives the
     * current state at once.
     */
    val productsFlow: SharedFlow<NetWorkState> = _productsFlow.asSharedFlow()

    internal val _cartFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val cartFlow: SharedFlow<NetWorkState> = _cartFlow.asSharedFlow()

    internal val _wishsFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val wishsFlow: SharedFlow<NetWorkState> = _wishsFlow.asSharedFlow()

    internal val _singleProductFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val singleProductFlow: SharedFlow<NetWorkState> = _singleProductFlow.asSharedFlow()
    /**
     * Both product reviews and clinic reviews write here, so a screen collecting it cannot tell
     * which request a Success came from.
     */
    internal val _reviewsFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val reviewsFlow: SharedFlow<NetWorkState> = _reviewsFlow.asSharedFlow()

    /**
     * Requests a list of products for the specified [brand] and [page].
     */
    fun sendRequestProductsByBrands(brand: Int, page: Int) {
        executeApi(_productsFlow) {
            // StateFlow conflates values, so a slow observer may see only the final Idle and miss
            // StopLoading.
            productsUseCase
                .productsByBrand(brand, page)
                .onStart { _productsFlow.emit(NetWorkState.Loading) }
                .onCompletion {
                    // onCompletion sits upstream of catch, so on failure StopLoading and Idle are
                    // emitted first and the catch block then adds Error and Idle.
                    _productsFlow.emit(NetWorkState.StopLoading)
                    _productsFlow.emit(NetWorkState.Idle)
                }
                .catch {
                    _productsFlow.emit(NetWorkState.Error(it))
                    _productsFlow.emit(NetWorkState.Idle)
                }
                .collectLatest { _productsFlow.emit(NetWorkState.Success(it)) }
        }
    }

    fun sendRequestDetails(product: Int) {
        // The details result is meant for _singleProductFlow, which is the stream passed to
        // executeApi here.
        executeApi(_singleProductFlow) { ProductDetailsRequest(this, product).run() }
    }

    fun sendRequestWishs(page: Int) {
        executeApi(_wishsFlow) { collectWishs(page) }
    }

    /**
     * These fields are set by the detail screen; a maxQuantity left at 0 keeps isAddToCart false.
     */
    var originalPrice: Float = 0f
    var maxQuantity = 0f
    var showMore = false
    /**
     * The key is sent as a flag with value "1" (a brand id as its value in brand mode); orderBy is
     * added only when filterKey is non-null.
     */
    fun sendRequestProducts(key: String, page: Int, filterKey: String? = null, value: String = "1") {

        // For example, sendRequestProducts("brand", 2, "price") sends {brand="1", orderBy="price"}
        // for page 2.
        val request = hashMapOf<String, Any>()
        request[key] = value
        filterKey?.let {
            request["orderBy"] = filterKey
        }
        executeApi(_productsFlow) { ProductsRequest(this, request, page).run() }

    }

    var vendorId: Int? = null

    val isAddToCart: Boolean
        get() {
            Log.e("isAddToCart", "$minQuantity,$maxQuantity,${requiredOptions.isEmpty()}")
            // For example, minQuantity 1, maxQuantity 5 and two required options with only one
            // marked added gives false. It turns true once both are added.
            return minQuantity > 0 && maxQuantity != 0f && (requiredOptions.isEmpty() || requiredOptions.all { it.hasAdded })
        }

    var currentQuantity = 1f
    var minQuantity = 1f

    fun isLogin() = cartUseCase.isLogin

    data class RequiredOptions(var option: Options, var hasAdded: Boolean)

    /**
     * An entry's hasAdded becomes true through handleAddRemoveOptionClick when any value of that
     * option is chosen.
     */
    var requiredOptions = mutableListOf<RequiredOptions>()

    data class SelectedOption(val option: Options, val value: OptionValue)

    var options = mutableListOf<SelectedOption>()
    fun handleAddRemoveOptionClick(isAdd: Boolean, option: Options, value: OptionValue) {
        if (isAdd) {
            // Options are matched by option.option?.id, so two options whose ids are both null
            // also match. If no required entry matches, nothing is marked.
            requiredOptions.find { option.option?.id == it.option.option?.id }?.apply {
                requiredOptions.find { option.option?.id == it.option.option?.id }!!.hasAdded = true
            }
            // One selection per single-choice option: choosing another value replaces the earlier
            // one in place, keeping its index for addToCart; multiple-choice values add up.
            val findOption = options.find { it.option.option?.id == option.option?.id && option.option?.type == "singleSelection" }
            if (findOption == null) {
                options.add(SelectedOption(option, value))
            } else {
                val currentIndex = options.indexOf(findOption)
                options[currentIndex] = SelectedOption(option, value)
            }
        } else options.removeAll { it.option.option?.id == option.option?.id && it.value == value }
    }

    /**
     * This returns the first selected value whose stock is below the requested quantity, or null
     * if all fit. A null quantity counts as 0. For example, stock 3 with currentQuantity 4 returns
     * that selection.
     */
    fun isValidQuantity(currentQuantity: Float): SelectedOption? = options.find {
        currentQuantity > it.value.quantity ?: 0f
    }

    fun calculateTotalPrice(currentQuantity: Float, originalPrice: Float): String {
        var optionsTotalPrice = 0f
        if (options.isNotEmpty()) {
            options.forEach {
                // Every selected value must have a non-null price or this line throws.
                optionsTotalPrice += it.value.price!!
            }
        }
        Log.e("prices", "$originalPrice,$optionsTotalPrice,$currentQuantity")
        // For example, originalPrice 10, option prices 2 and 3, and quantity 2 give (10 + 5) * 2 =
        // "30.0".
        return ((originalPrice + optionsTotalPrice) * currentQuantity).toString()
    }

    fun addToFavourites(product: Int) {
        executeApi(_addRemoveFlow) { AddToFavouritesAction(this, product)() }
    }

    fun removeFavourite(product: Int) {
        executeApi(_addRemoveFlow) { RemoveFavouriteAction(this, product)() }
    }

    fun addToCart(productId: String, vendorId: Int, quantity: String) {
        val request = hashMapOf<String, Any>()
        if (options.isNotEmpty()) {
            request["id"] = productId
            request["quantity"] = quantity
            request["vendorId"] = vendorId
            request["type"] = "product"

            // For example, index 0, option id 7 and a value at position 1 of the option's values
            // with value id 12 yield options[0][id]=7 and options[0][values][1]="12". A value not
            // found in the list gives position -1.
            options.forEachIndexed { index, selectedOption ->
                val optionId = "options[$index][id]"
                request[optionId] = selectedOption.option.option?.id!!
                val value = selectedOption.value
                val optionValuesId = "options[$index][values][${selectedOption.option.values?.indexOf(value)}]"
                val optionValuesValue = value.value?.id
                request[optionValuesId] = optionValuesValue.toString()

            }
        }
        // With no options selected, the map passed on is empty, so only the separate productId,
        // vendorId and quantity arguments describe the item.
        executeSharedApi(_cartFlow) { AddToCartRequest(this, productId, vendorId, quantity, request).run() }
        Log.e("map", request.toString())
    }

    fun sendRequestReviews(product: Int, highReviews: Int? = null, recent: Int? = null) {
        executeApi(_reviewsFlow) { sendRequestReviewsFlow(product, highReviews, recent) }
    }

    fun sendRequestReviewsClinics(clinicId: Int, highReviews: Int? = null, recent: Int? = null) {
        executeApi(_reviewsFlow) { sendRequestReviewsClinicsFlow(clinicId, highReviews, recent) }
    }

}

/**
 * This follows the same emission order as the brand request, but for product reviews. It reaches
 * the internal state fields from outside the class body.
 */
internal suspend fun ProductsViewModel.sendRequestReviewsFlow(product:Int,highReviews:Int?,recent:Int?)
{
    productsUseCase.reviews(product,highReviews,recent).onStart {
        _reviewsFlow.emit(NetWorkState.Loading)
    }.onCompletion {
        _reviewsFlow.emit(NetWorkState.StopLoading)
        _reviewsFlow.emit(NetWorkState.Idle)

    }.catch { it: Throwable -> _reviewsFlow.emit(NetWorkState.Error(it)) ; _reviewsFlow.emit(NetWorkState.Idle) }.collectLatest {
        _reviewsFlow.emit(NetWorkState.Success(it))
    }
}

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

/**
 * This only marks the wishlist stream as loading and emits nothing else.
 */
internal suspend fun ProductsViewModel.sendRequestWishsStart()
{
    _wishsFlow.emit(NetWorkState.Loading)
}
