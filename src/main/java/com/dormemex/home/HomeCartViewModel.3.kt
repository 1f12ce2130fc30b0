package com.dormemex.home

import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.model.cart_model.CartItem
import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.cart.CartUseCase
import com.dormemex.app.usecase.menu.MenuUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class HomeCartViewModel @Inject constructor(private val cartUseCase: CartUseCase, private val menuUseCase: MenuUseCase) : BaseViewModel() {
    var items: List<CartItem> = arrayListOf()

    /**
     * Starts as Idle and, being a StateFlow, hands its latest state to each new collector; a slow
     * collector may skip states that are replaced quickly.
     */
    private val _cartFlow = MutableStateFlow<NetWorkState>(NetWorkState.Idle)
    val cartFlow = _cartFlow.asSharedFlow()
    fun sendRequestCart() {
        executeApi(_cartFlow) {
            cartUseCase.cart().onStart {
                _cartFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                // onCompletion sits before catch, so on failure observers get Loading, then
                // StopLoading, then Error.
                _cartFlow.emit(NetWorkState.StopLoading)
            }.catch {
                _cartFlow.emit(NetWorkState.Error(it))
            }.collectLatest {
                val res = NetWorkState.Success(it.cart)
                // Emitted before the cart Success so the badge count is current when the cart
                // arrives. It takes the customer total first, then the guest total, else 0.
                _countFlow.emit(
                    it.customer?.totalCartProducts ?: it.guest?.totalCartProducts ?: 0
                )

                _cartFlow.emit(res)

            }
        }}

    /**
     * No replay: emissions with no active collector are lost, so the screen must be collecting
     * before it sends the request.
     */
    private val _plusFlow = MutableSharedFlow<NetWorkState>()
    val plusFlow = _plusFlow.asSharedFlow()
    fun sendRequestPlus(productId: Int, quantity: Int) {
        executeSharedApi(_plusFlow) {
            cartUseCase.plus(productId, quantity).onStart {
                _plusFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                _plusFlow.emit(NetWorkState.StopLoading)
            }.catch {
                _plusFlow.emit(NetWorkState.Error(it))
            }.collectLatest {
                _plusFlow.emit(NetWorkState.Success(it))
            }
        }
    }

    private val _minusFlow = MutableSharedFlow<NetWorkState>()
    val minusFlow = _minusFlow.asSharedFlow()
    fun sendRequestMinus(productId: Int, quantity: Int) {
        executeSharedApi(_minusFlow) {
            cartUseCase.minus(productId, quantity).onStart {
                _minusFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                _minusFlow.emit(NetWorkState.StopLoading)
            }.catch {
                _minusFlow.emit(NetWorkState.Error(it))
            }.collectLatest {
                _minusFlow.emit(NetWorkState.Success(it))
            }
        }
    }

    private val _removeFlow = MutableSharedFlow<NetWorkState>()
    val removeFlow = _removeFlow.asSharedFlow()
    fun sendRequestRemove(productId: Int) {
        executeSharedApi(_removeFlow) {
            cartUseCase.remove(productId).onStart {
                _removeFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                _removeFlow.emit(NetWorkState.StopLoading)
            }.catch {
                _removeFlow.emit(NetWorkState.Error(it))
            }.collectLatest {
                _removeFlow.emit(NetWorkState.Success(it))
            }
        }
    }

    private val _flushFlow = MutableSharedFlow<NetWorkState>()
    val flushFlow = _flushFlow.asSharedFlow()
    fun sendRequestClear() {
        executeSharedApi(_flushFlow) {
            cartUseCase.flush().onStart {
                _flushFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                _flushFlow.emit(NetWorkState.StopLoading)
            }.catch {
                _flushFlow.emit(NetWorkState.Error(it))
            }.collectLatest {
                _flushFlow.emit(NetWorkState.Success(it))
            }
        }
    }

    private val _couponFlow = MutableSharedFlow<NetWorkState>()
    val couponFlow = _couponFlow.asSharedFlow()
    fun sendRequestCoupon(coupon: String) {
        executeSharedApi(_couponFlow) {
            cartUseCase.coupon(coupon).onStart {
                _couponFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                _couponFlow.emit(NetWorkState.StopLoading)
            }.catch {
                _couponFlow.emit(NetWorkState.Error(it))
            }.collectLatest {
                _couponFlow.emit(NetWorkState.Success(it))
            }
        }
    }

    private val _removeCouponFlow = MutableSharedFlow<NetWorkState>()
    val removeCouponFlow = _removeCouponFlow.asSharedFlow()
    fun sendRequestRemoveCoupon() {
        executeSharedApi(_removeCouponFlow) {
            cartUseCase.removeCoupon().onStart {
                _removeCouponFlow.emit(NetWorkState.Loading)
            }.onCompletion {
                _removeCouponFlow.emit(NetWorkState.StopLoading)
            }.catch {
                _removeCouponFlow.emit(NetWorkState.Error(it))
            }.collectLatest {
                _removeCouponFlow.emit(NetWorkState.Success(it))
            }
        }
    }

    private val _setCurrencyFlow = MutableSharedFlow<NetWorkState>()
    val setCurrencyFlow = _setCurrencyFlow.asSharedFlow()
    fun setCurrency(currency: Currency) {
        // Guests get no request and no emission at all on setCurrencyFlow.
        if (menuUseCase.isLogin()) {
            executeSharedApi(_setCurrencyFlow) {
                menuUseCase.setCurrency(currency).onStart {
                    _setCurrencyFlow.emit(NetWorkState.Loading)
                }.onCompletion {
                    _setCurrencyFlow.emit(NetWorkState.StopLoading)
                }.catch {
                    _setCurrencyFlow.emit(NetWorkState.Error(it))
                }.collectLatest {
                    _setCurrencyFlow.emit(NetWorkState.Success(it))
                }
            }
        }
    }

    /**
     * A StateFlow drops a value equal to the current one, so an unchanged count does not notify
     * again.
     */
    private val _countFlow = MutableStateFlow(0)
    val countFlow = _countFlow.asSharedFlow()

    val lang: String
    val isLogin: Boolean

    /**
     * Read once at construction, so a later login or language change is not reflected in this
     * instance.
     */
    init {
        this.lang = cartUseCase.getLang()
        this.isLogin = cartUseCase.isLogin()

    }

    /**
     * An empty list returns true.
     */
    fun isAllAvailableItems(items: List<CartItem>): Boolean {
        return items.all { it.product?.inStock!! }
    }

    // Defaults to true when the user or branch info is missing
    fun branchHasDelivery(): Boolean {
        return cartUseCase.user?.branch?.isPickupAvailable ?: true
    }
    fun getCurrentSelectedCurrency(): Currency {
        return menuUseCase.getSelectedCurrency()
    }

}
