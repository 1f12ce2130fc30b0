/*
 * Drives the cart screen: each request method runs one CartUseCase call through executeApi or
 * executeSharedApi and turns the resulting flow into NetWorkState events on its own private flow,
 * which the UI observes through the read-only counterpart. The cart load and the product count use
 * StateFlows, so their latest values stay available to late observers, while quantity, removal,
 * clearing and coupon results are one-shot events. Each chain emits Loading on start, StopLoading
 * on completion and Error on failure; because onCompletion sits before catch, a failure yields
 * StopLoading before Error.
 */
package com.dormemex.cartfeature.viewmodel

import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.model.cart_model.CartItem
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.cart.CartUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class CartViewModel @Inject constructor(internal val cartUseCase: CartUseCase) : BaseViewModel() {

    var items: MutableList<CartItem> = mutableListOf()

    /**
     * A StateFlow keeps only the latest value and drops an emission equal to the current one;
     * exposing it as SharedFlow hides its value property from callers.
     */
    internal val _cartFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val cartFlow: SharedFlow<NetWorkState> = _cartFlow.asSharedFlow()

    /**
     * Created with no replay and no buffer, so a result emitted while nothing is collecting is
     * lost, and emit suspends until current subscribers take it; the same holds for the other
     * MutableSharedFlow fields below.
     */
    internal val _plusFlow = MutableSharedFlow<NetWorkState>()
    val plusFlow = _plusFlow.asSharedFlow()

    internal val _minusFlow = MutableSharedFlow<NetWorkState>()
    val minusFlow = _minusFlow.asSharedFlow()

    internal val _removeFlow = MutableSharedFlow<NetWorkState>()
    val removeFlow = _removeFlow.asSharedFlow()

    internal val _flushFlow = MutableSharedFlow<NetWorkState>()
    val flushFlow = _flushFlow.asSharedFlow()

    internal val _couponFlow = MutableSharedFlow<NetWorkState>()
    val couponFlow = _couponFlow.asSharedFlow()

    internal val _removeCouponFlow = MutableSharedFlow<NetWorkState>()
    val removeCouponFlow = _removeCouponFlow.asSharedFlow()

    /**
     * Holds 0 until the first cart response arrives.
     */
    internal val _countFlow = MutableStateFlow(0)
    val countFlow: SharedFlow<Int> = _countFlow.asSharedFlow()


    /**
     * Read once when the ViewModel is built, so later changes in the use case are not reflected
     * here.
     */
    val lang: String = cartUseCase.lang


    fun sendRequestCart() {
        executeApi(_cartFlow) {
            cartUseCase.cart().onStart { _cartFlow.emit(NetWorkState.Loading) }
                .onCompletion { _cartFlow.emit(NetWorkState.StopLoading) }
                .catch { _cartFlow.emit(NetWorkState.Error(it)) }
                .collectLatest {
                    val cart = NetWorkState.Success(it.cart)
                    // Prefers the customer total, then the guest total, then 0; for example, a
                    // null customer with a guest total of 3 gives 3, and both null gives 0.
                    var cartCount = it.customer?.totalCartProducts?:it.guest?.totalCartProducts
                    if (cartCount == null)
                        cartCount = 0
                    // The count is published before the cart state.
                    _countFlow.emit(cartCount)
                    _cartFlow.emit(cart)

                }
        }

    }

    /**
     * Like lang, captured once at construction.
     */
    val isLogin: Boolean = cartUseCase.isLogin

    /**
     * Uses the same updateItemCart call as sendRequestMinus; only the target flow differs, which
     * lets observers tell an increase from a decrease.
     */
    fun sendRequestPlus(productId: Int, quantity: Int) {
        executeSharedApi(_plusFlow) {
            cartUseCase.updateItemCart(productId, quantity).onStart { _plusFlow.emit(NetWorkState.Loading) }
                .onCompletion { _plusFlow.emit(NetWorkState.StopLoading) }
                .catch { _plusFlow.emit(NetWorkState.Error(it)) }
                .collectLatest { _plusFlow.emit(NetWorkState.Success(it)) }
        }
    }



    fun sendRequestMinus(productId: Int, quantity: Int) {

        executeSharedApi(_minusFlow) {
            cartUseCase.updateItemCart(productId, quantity).onStart { _minusFlow.emit(NetWorkState.Loading) }
                .onCompletion { _minusFlow.emit(NetWorkState.StopLoading) }
                .catch { _minusFlow.emit(NetWorkState.Error(it)) }
                .collectLatest { _minusFlow.emit(NetWorkState.Success(it)) }
        }
    }

    fun sendRequestClear() {
        return executeSharedApi(_flushFlow) {
            cartUseCase.clear().onStart { _flushFlow.emit(NetWorkState.Loading) }
                .onCompletion { _flushFlow.emit(NetWorkState.StopLoading) }
                .catch { _flushFlow.emit(NetWorkState.Error(it)) }
                .collectLatest { _flushFlow.emit(NetWorkState.Success(it)) }
        }
    }

    fun sendRequestRemove(productId: Int) {
        return executeSharedApi(_removeFlow) {
            cartUseCase.removeItemCart(productId).onStart { _removeFlow.emit(NetWorkState.Loading) }
                .onCompletion { _removeFlow.emit(NetWorkState.StopLoading) }
                .catch { _removeFlow.emit(NetWorkState.Error(it)) }
                .collectLatest { _removeFlow.emit(NetWorkState.Success(it)) }
        }
    }

    /**
     * Checks the list passed in, not the items field; an empty list returns true.
     */
    fun isAllAvailableItems(items: MutableList<CartItem>): Boolean {
        return items.all {
            it.product?.inStock!!
        }
    }

    fun sendRequestCoupon(coupon: String) {
        return executeSharedApi(_couponFlow) {
            cartUseCase.addCoupon(coupon).onStart { _couponFlow.emit(NetWorkState.Loading) }
                .onCompletion { _couponFlow.emit(NetWorkState.StopLoading) }
                .catch { _couponFlow.emit(NetWorkState.Error(it)) }
                .collectLatest { _couponFlow.emit(NetWorkState.Success(it)) }
        }
    }

    fun sendRequestRemoveCoupon() {
        return executeSharedApi(_removeCouponFlow) {
            cartUseCase.removeCoupon().onStart { _removeCouponFlow.emit(NetWorkState.Loading) }
                .onCompletion { _removeCouponFlow.emit(NetWorkState.StopLoading) }
                .catch { _removeCouponFlow.emit(NetWorkState.Error(it)) }
                .collectLatest { _removeCouponFlow.emit(NetWorkState.Success(it)) }
        }
    }

    // Falls back to true when the user, branch or flag is unknown
    fun branchHasDelivery(): Boolean {
        return cartUseCase.user?.branch?.isPickupAvailable ?: true
    }


}
