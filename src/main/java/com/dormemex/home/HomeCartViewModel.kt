/*
 * Holds the cart screen's network state. Each request method hands a use-case flow to executeApi
 * or executeSharedApi. That flow's onStart, onCompletion and catch publish Loading, StopLoading
 * and Error on the action's own status flow. Results from the inline item and coupon handlers go
 * to the shared _cartFlow and _countFlow, so the cart list and product count follow whichever
 * action ran last. Clearing, removing a coupon and setting the currency are handled by helper
 * classes that receive this view model.
 */
package com.dormemex.home

import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.model.cart_model.CartItem
import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.cart.CartUseCase
import com.dormemex.app.usecase.menu.MenuUseCase
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class HomeCartViewModel @Inject constructor(internal val cartUseCase: CartUseCase, internal val menuUseCase: MenuUseCase) : BaseViewModel() {
    var items: MutableList<CartItem> = arrayListOf()

    /**
     * As a StateFlow starting at Idle, it hands new subscribers the latest cart state even though
     * it is exposed through asSharedFlow.
     */
    internal val _cartFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val cartFlow = _cartFlow.asSharedFlow()
    fun sendRequestCart() {
        executeApi(_cartFlow) {
            cartUseCase.cart().onStart {
                _cartFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                _cartFlow.emit(NetWorkState.StopLoading)
            }.catch {
                _cartFlow.emit(NetWorkState.Error(it))
            }.collectLatest {
                val res = NetWorkState.Success(it.cart)
                // The count falls back from customer to guest to 0. For example, a null customer
                // and a guest total of 3 emits 3.
                _countFlow.emit(
                    it.customer?.totalCartProducts ?: it.guest?.totalCartProducts ?: 0
                )

                _cartFlow.emit(res)

            }
        }}

    /**
     * There is no replay, so states emitted while nothing collects are dropped.
     */
    private val _plusFlow = MutableSharedFlow<NetWorkState>()
    val plusFlow = _plusFlow.asSharedFlow()
    fun sendRequestPlus(productId: Int, quantity: Int) {
        executeSharedApi(_plusFlow) {
            cartUseCase.updateItemCart(productId, quantity)
                .onStart { _plusFlow.emit(NetWorkState.Loading) }
                .onCompletion { _plusFlow.emit(NetWorkState.StopLoading) }
                .catch { error ->
                    _plusFlow.emit(NetWorkState.Error(error))
                    // onCompletion sits upstream of catch, so a failure emits Loading,
                    // StopLoading, Error, Idle in that order.
                    _plusFlow.emit(NetWorkState.Idle)
                }
                .collectLatest { cartData ->
                    val count = cartData.customer?.totalCartProducts ?: cartData.guest?.totalCartProducts ?: 0
                    _countFlow.emit(count)
                    // On success this flow only carries Loading and StopLoading; the updated cart
                    // goes to _cartFlow instead.
                    _cartFlow.emit(NetWorkState.Success(cartData.cart))
                }
        }
    }

    private val _minusFlow = MutableSharedFlow<NetWorkState>()
    val minusFlow = _minusFlow.asSharedFlow()
    /**
     * Calls the same updateItemCart as sendRequestPlus and passes quantity unchanged; only the
     * status flow differs.
     */
    fun sendRequestMinus(productId: Int, quantity: Int) {
        executeSharedApi(_minusFlow) {
            cartUseCase.updateItemCart(productId, quantity)
                .onStart {
                    _minusFlow.emit(NetWorkState.Loading)
                }.onCompletion {
                    _minusFlow.emit(NetWorkState.StopLoading)
                }.catch {
                    _minusFlow.emit(NetWorkState.Error(it))
                    _minusFlow.emit(NetWorkState.Idle)
                }.collectLatest { model ->
                    val totalCartProducts = model.customer?.totalCartProducts
                        ?: model.guest?.totalCartProducts ?: 0
                    _countFlow.emit(totalCartProducts)
                    _cartFlow.emit(NetWorkState.Success(model.cart))
                }
        }
    }

    private val _removeFlow = MutableSharedFlow<NetWorkState>()
    val removeFlow = _removeFlow.asSharedFlow()
    fun sendRequestRemove(productId: Int) {
        executeSharedApi(_removeFlow) {
            cartUseCase.removeItemCart(productId).withRemoveHandlers().collectLatest { model ->
                _countFlow.emit(model.customer?.totalCartProducts ?: model.guest?.totalCartProducts ?: 0)
                _cartFlow.emit(NetWorkState.Success(model.cart))
            }
        }
    }

    /**
     * Being declared inside the class, this extension can reach _removeFlow. It gives removal the
     * same Loading, StopLoading, Error, Idle sequence that the plus and minus requests build
     * inline.
     */
    private fun Flow<CartModel>.withRemoveHandlers(): Flow<CartModel> = onStart { _removeFlow.emit(NetWorkState.Loading) }
        .onCompletion { _removeFlow.emit(NetWorkState.StopLoading) }
        .catch { error ->
            _removeFlow.emit(NetWorkState.Error(error))
            _removeFlow.emit(NetWorkState.Idle)
        }

    internal val _flushFlow = MutableSharedFlow<NetWorkState>()
    val flushFlow = _flushFlow.asSharedFlow()
    fun sendRequestClear() {
        executeSharedApi(_flushFlow) { HomeCartViewModelSendRequestClear(this)() }
    }

    internal val _couponFlow = MutableSharedFlow<NetWorkState>()
    val couponFlow = _couponFlow.asSharedFlow()
    fun sendRequestCoupon(coupon: String) {
        executeSharedApi(_couponFlow) {
            cartUseCase.addCoupon(coupon)
                .onStart {
                    // Each handler builds a fresh helper around this view model and invokes it at
                    // once.
                    HomeCartViewModelSendRequestCouponStart(this@HomeCartViewModel)()
                }.onCompletion {
                    HomeCartViewModelSendRequestCouponCompletion(this@HomeCartViewModel)()
                }.catch {
                    HomeCartViewModelSendRequestCouponCatch(this@HomeCartViewModel)(it)
                }.collectLatest { model ->
                    val totalCartProducts = model.customer?.totalCartProducts
                        ?: model.guest?.totalCartProducts ?: 0
                    _countFlow.emit(totalCartProducts)
                    // Unlike item updates, the coupon flow receives the whole CartModel. The cart
                    // flow still gets only model.cart.
                    _couponFlow.emit(NetWorkState.Success(model))
                    _cartFlow.emit(NetWorkState.Success(model.cart))
                }
        }
    }

    internal val _removeCouponFlow = MutableSharedFlow<NetWorkState>()
    val removeCouponFlow = _removeCouponFlow.asSharedFlow()
    fun sendRequestRemoveCoupon() {
        executeSharedApi(_removeCouponFlow) { HomeCartViewModelSendRequestRemoveCoupon(this)() }
    }

    internal val _setCurrencyFlow = MutableSharedFlow<NetWorkState>()
    val setCurrencyFlow = _setCurrencyFlow.asSharedFlow()
    fun setCurrency(currency: Currency) {
        // For a guest nothing is requested, and _setCurrencyFlow emits nothing.
        if (menuUseCase.isLogin()) {
            executeSharedApi(_setCurrencyFlow) { HomeCartViewModelSetCurrency1(this, currency).run() }
        }
    }

    /**
     * Starts at 0. StateFlow skips a value equal to the current one, so an unchanged total does
     * not notify collectors again.
     */
    internal val _countFlow = MutableStateFlow(0)
    val countFlow = _countFlow.asSharedFlow()

    val lang: String
    val isLogin: Boolean

    /**
     * Both values are read once at construction and do not track later changes in the use case.
     */
    init {
        this.lang = cartUseCase.lang
        this.isLogin = cartUseCase.isLogin

    }

    fun isAllAvailableItems(items: List<CartItem>): Boolean {
        // An empty list yields true. An item whose product or inStock is null throws
        // NullPointerException at the !! operator.
        return items.all { it.product?.inStock!! }
    }

    // Defaults to true when the user or branch info is missing
    fun branchHasDelivery(): Boolean {
        // The result is the branch's isPickupAvailable flag, with null at any step giving true.
        return cartUseCase.user?.branch?.isPickupAvailable ?: true
    }
    fun getCurrentSelectedCurrency(): Currency {
        // Reads the currency from menuUseCase on each call rather than caching it.
        return menuUseCase.getSelectedCurrency()
    }

}
