/*
 * Backs a product screen: favourite toggles and add-to-cart requests go through use cases and
 * report NetWorkState values on state flows that start Idle. Callers fill options with the chosen
 * option values before calling addToCart, which turns them into indexed form fields. For cart
 * requests, cartFlow gets Loading first, Success for each result or Error on failure, and
 * StopLoading when the request ends.
 */
package com.dormemex.searchfeature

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
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class ProductsViewModel @Inject constructor(private val productsUseCase: ProductsUseCase,internal val cartUseCase: CartUseCase) :
    BaseViewModel() {

    private val _productsFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val productsFlow = _productsFlow.asSharedFlow()
    private val _addRemoveFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)


    private val _wishsFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val wishsFlow = _wishsFlow.asSharedFlow()

    internal val _cartFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val cartFlow = _cartFlow.asSharedFlow()
    /**
     * Current option selections read by addToCart; nothing here clears the list, so it stays in
     * place across calls until the caller changes it.
     */
    var options = mutableListOf<SelectedOption>()



    fun addToFavourites(product: Int) {
        executeApi(_addRemoveFlow) {
            productsUseCase.addFavourite(product)
        }
    }

    fun removeFavourite(product: Int) {
        executeApi(_addRemoveFlow) {
            productsUseCase.removeFavourite(product)
        }
    }



    fun addToCart(productId: String, vendorId: Int, quantity: String) {
        val map = hashMapOf<String, Any>()
        // With no selected options the map is sent empty, so product, vendor and quantity go only
        // as the separate arguments.
        if (options.isNotEmpty()) {
            map["id"] = productId
            map["quantity"] = quantity
            map["vendorId"] = vendorId
            map["type"] = "product"
            // Each selected option is sent as indexed fields: its id and the position of the chosen value
            options.mapIndexed { index, option ->
                map.put("options[${index}][id]", option.option.option?.id!!)
                // For the second option (index 1) whose chosen value is third in values with id 7,
                // the key is options[1][values][2] and the value "7"; a value not found in values
                // gives index -1.
                val value = option.value
                map.put(
                    "options[" + index + "][values][" + option.option.values?.indexOf(value) + "]",
                    value.value?.id.toString()
                )
            }
        }
        executeSharedApi(_cartFlow) {
            // Quantity is parsed as a float and truncated, so "2.5" sends 2; a non-numeric
            // productId or quantity throws NumberFormatException.
            cartUseCase.addToCart(
                productId.toInt(),
                vendorId,
                quantity.toFloat().toInt(),
                map,

                ).onStart {
                _cartFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                _cartFlow.emit(NetWorkState.StopLoading)
            }.catch { e ->
                _cartFlow.emit(NetWorkState.Error(e))
            }.collectLatest {
                _cartFlow.emit(NetWorkState.Success(it))
            }
        }
        Log.e("map", "$map")
    }

    data class SelectedOption(
        val option: Options,
        val value: OptionValue
    )

    data class RequiredOptions(
        var option: Options,
        var hasAdded: Boolean
    )





}
