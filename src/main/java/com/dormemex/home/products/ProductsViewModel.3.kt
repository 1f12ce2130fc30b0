package com.dormemex.home.products

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.model.product_details_model.OptionValue
import com.dormemex.app.data.model.product_details_model.Options
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.cart.CartUseCase
import com.dormemex.app.usecase.home.ProductsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ProductsViewModel @Inject constructor(
    private val productsUseCase: ProductsUseCase,
    private val cartUseCase: CartUseCase
) :
    BaseViewModel() {
    private val _addRemoveFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)


    private val _productsFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val productsFlow: SharedFlow<NetWorkState> = _productsFlow.asSharedFlow()

    private val _cartFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val cartFlow: SharedFlow<NetWorkState> = _cartFlow.asSharedFlow()

    private val _wishsFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val wishsFlow: SharedFlow<NetWorkState> = _wishsFlow.asSharedFlow()

    private val _singleProductFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val singleProductFlow: SharedFlow<NetWorkState> = _singleProductFlow.asSharedFlow()
    /**
     * Product and clinic reviews share this flow, so the latest request's result replaces the
     * other.
     */
    private val _reviewsFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val reviewsFlow: SharedFlow<NetWorkState> = _reviewsFlow.asSharedFlow()

    fun sendRequestProductsByBrands(brand: Int, page: Int) {
        executeApi(_productsFlow) { productsUseCase.sendRequestProductsByBrands(brand, page) }
    }

    fun sendRequestDetails(product: Int) {
        executeApi(_singleProductFlow) { productsUseCase.sendRequestDetails(product) }
    }

    fun sendRequestWishs(page: Int) {
        executeApi(_wishsFlow) { productsUseCase.sendRequestWishs(page) }
    }

    var originalPrice: Float = 0f
    var maxQuantity = 0f
    fun sendRequestProducts(key: String, page: Int, filterKey: String? = null) {

        val request = hashMapOf<String, String>()
        // The key is sent as a flag with value "1"; orderBy is added only when filterKey is
        // non-null.
        request[key] = "1"
        filterKey?.let {
            request["orderBy"] = filterKey
        }
        executeApi(_productsFlow) { productsUseCase.sendRequestProducts(request, page) }

    }

    var vendorId: Int? = null

    fun isAddToCart(): Boolean {
        Log.e("isAddToCart", "$minQuantity,$maxQuantity,${requiredOptions.isEmpty()}")
        // Adding is allowed only when every required option has a chosen value.
        return minQuantity > 0 && maxQuantity != 0f && (requiredOptions.isEmpty() || requiredOptions.all { it.hasAdded })
    }

    var currentQuantity = 1f
    var minQuantity = 1f

    fun isLogin() = cartUseCase.isLogin()

    data class RequiredOptions(var option: Options, var hasAdded: Boolean)

    var requiredOptions = mutableListOf<RequiredOptions>()

    data class SelectedOption(val option: Options, val value: OptionValue)

    var options = mutableListOf<SelectedOption>()
    fun handleAddRemoveOptionClick(isAdd: Boolean, option: Options, value: OptionValue) {
        if (isAdd) {
            // Options match on option.option?.id, so two options with null ids count as the same
            // one.
            requiredOptions.find { option.option?.id == it.option.option?.id }?.apply {
                requiredOptions.find { option.option?.id == it.option.option?.id }!!.hasAdded = true
            }
            // One selection per option: choosing another value replaces the earlier one in place,
            // keeping its index for addToCart.
            val findOption = options.find { it.option.option?.id == option.option?.id }
            if (findOption == null) {
                options.add(SelectedOption(option, value))
            } else {
                val currentIndex = options.indexOf(findOption)
                options[currentIndex] = SelectedOption(option, value)
            }
        }
    }

    fun isValidQuantity(currentQuantity: Float): SelectedOption? = options.find {
        // Returns the first chosen option whose stock is below currentQuantity, or null when all
        // fit; a null stock counts as 0, so any positive quantity exceeds it.
        currentQuantity > it.value.quantity ?: 0f
    }

    fun calculateTotalPrice(currentQuantity: Float, originalPrice: Float): String {
        var optionsTotalPrice = 0f
        if (options.isNotEmpty()) {
            options.forEach {
                optionsTotalPrice += it.value.price!!
            }
        }
        Log.e("prices", "$originalPrice,$optionsTotalPrice,$currentQuantity")
        // Option prices add to the unit price before multiplying, e.g. price 10, options 2 and 3,
        // quantity 2 gives (10+5)*2 = "30.0". A null option price throws.
        return ((originalPrice + optionsTotalPrice) * currentQuantity).toString()
    }

    fun addToFavourites(product: Int) {
        executeApi(_addRemoveFlow) { productsUseCase.addToFavourites(product) }
    }

    fun removeFavourite(product: Int) {
        executeApi(_addRemoveFlow) { productsUseCase.removeFavourite(product) }
    }

    fun addToCart(productId: String, vendorId: Int, quantity: String) {
        val request = hashMapOf<String, Any>()
        // The id, quantity, vendorId and type keys go into the map only when options were chosen;
        // otherwise the map stays empty and only the separate arguments carry them.
        if (options.isNotEmpty()) {
            request["id"] = productId
            request["quantity"] = quantity
            request["vendorId"] = vendorId
            request["type"] = "product"

            options.forEachIndexed { index, selectedOption ->
                val optionId = "options[$index][id]"
                request[optionId] = selectedOption.option.option?.id!!
                val value = selectedOption.value
                // The values index is the chosen value's position within its own option's values
                // list, not its place in options; List.indexOf gives -1 when the value is not in
                // that list.
                val optionValuesId = "options[$index][values][${selectedOption.option.values?.indexOf(value)}]"
                val optionValuesValue = value.value?.id
                request[optionValuesId] = optionValuesValue.toString()

            }
        }
        executeSharedApi(_cartFlow) {
            // Report loading on the cart flow while the request runs
            viewModelScope.launch {
                _cartFlow.emit(NetWorkState.Loading)
            }
            cartUseCase.addToCart(productId, vendorId, quantity, request)
        }
        Log.e("map", request.toString())
    }

    fun sendRequestReviews(product: Int, highReviews: Int? = null, recent: Int? = null) {
        executeApi(_reviewsFlow) { productsUseCase.sendRequestReviews(product, highReviews, recent) }
    }

    fun sendRequestReviewsClinics(clinicId: Int, highReviews: Int? = null, recent: Int? = null) {
        executeApi(_reviewsFlow) { productsUseCase.sendRequestReviewsClinics(clinicId, highReviews, recent) }
    }

}
