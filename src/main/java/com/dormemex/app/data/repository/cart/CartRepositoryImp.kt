/*
 * Exposes cart, checkout, order, reservation, rating and complaint calls to the rest of the app,
 * each as a cold Flow that emits the one Retrofit Response returned by the matching UserApi
 * method. Nothing runs until a collector subscribes, and every new collection repeats the network
 * request, so callers should collect once per intended call. No method keeps state between calls,
 * and no method transforms, caches or checks the result. An HTTP error status still arrives as an
 * emitted Response, while a thrown exception, such as a network failure, propagates to the
 * collector.
 */
package com.dormemex.app.data.repository.cart

import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.PaymentMethodModel
import com.dormemex.app.data.model.bank_accounts_model.BankAccountsModel
import com.dormemex.app.data.model.bill.BillModel
import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.model.order_model.OrderModel
import com.dormemex.app.data.model.orders.OrdersModel
import com.dormemex.app.data.model.products_model.UploadModel
import com.dormemex.app.data.model.reasons_model.ReasonsModel
import com.dormemex.app.data.model.reservation_model.ReservationModel
import com.dormemex.app.data.model.reservation_model.ReservationsModel
import com.dormemex.app.data.model.reviews.ReviewItem
import com.dormemex.app.data.remote.UserApi
import com.dormemex.app.data.repository.base.BaseRepository
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import retrofit2.Response

class CartRepositoryImp @Inject constructor(
    private val api: UserApi,
    private val db: PreferencesGateway,
    private val baseRepository: BaseRepository
) :
    CartRepository {
    override fun addItemToCart(
        map: HashMap<String, Any>?,
        vendorId: Int,
        productId: String,
        quantity: String
    ): Flow<Response<EndPointResponse<CartModel>>> = flow {
        // A null map and an empty map both take the second branch; for example, a map of {} calls
        // addTOCartWithoutOption with productId, quantity and vendorId. When the map has entries,
        // only the map is sent, and the three other arguments are ignored.
        if (!map.isNullOrEmpty()) emit(api.addItemToCart(map))
        else emit(api.addTOCartWithoutOption(productId, quantity, vendorId))
    }

    override fun createOrder(
        paymentMethod: String,
        shippingMethod: String?,
        address: Int?,
        notes: String?
    ): Flow<Response<EndPointResponse<OrderModel>>> = flow {
        // notes is passed by name because it is not the fourth parameter of createOrder; the
        // bank-transfer fields that sit between them are left to their defaults here.
        emit(api.createOrder(paymentMethod, shippingMethod, address, notes = notes))
    }

    override fun cart(): Flow<Response<EndPointResponse<CartModel>>> = flow {
        emit(api.cart())
    }

    override fun uploads(imgs: List<MultipartBody.Part>): Flow<Response<EndPointResponse<UploadModel>>> =
        flow {
            emit(api.uploads(imgs))
        }

    override fun orders(page: Int?): Flow<Response<EndPointResponse<OrdersModel>>> = flow {
        emit(api.orders(page))
    }

    override fun order(orderId: String): Flow<Response<EndPointResponse<OrderModel>>> = flow {
        emit(api.order(orderId))
    }

    override fun reservations(page: Int?): Flow<Response<EndPointResponse<ReservationsModel>>> =
        flow {
            emit(api.reservations(page))
        }

    override fun reservationDetails(id: Int): Flow<Response<EndPointResponse<ReservationModel>>> =
        flow {
            emit(api.reservationDetails(id))
        }

    override fun orderTransaction(checkOutId: String): Flow<Response<EndPointResponse<OrderModel>>> =
        flow {
            // The checkout id, not an order id, is what looks up the order, so this is the path
            // for reading an order after a checkout step.
            emit(api.getOrdertByCheckOutId(checkOutId))
        }

    override fun reOrder(orderId: String): Flow<Response<EndPointResponse<Any>>> = flow {
        emit(api.reOrder(orderId))
    }

    override fun rateOrder(
        type: String,
        clinicId: String?,
        productId: String?,
        comment: String?,
        rate: Float?
    ): Flow<Response<EndPointResponse<ReviewItem>>> = flow {
        // The nullable ids, comment and rate are forwarded unchanged, so choosing between clinicId
        // and productId for a given type is left to the caller and the server.
        emit(api.rate(type, clinicId, productId, comment, rate))
    }

    override fun sendComplain(
        complain: String,
        orderId: Int?,
        reservationId: Int?
    ): Flow<Response<EndPointResponse<Any>>> = flow {
        // Either orderId or reservationId may be null, which lets one complaint call serve orders
        // and reservations alike.
        emit(api.sendComplain(complain, orderId, reservationId))
    }

    override fun updateItemCart(
        productId: String,
        quantity: String
    ): Flow<Response<EndPointResponse<CartModel>>> = flow {
        emit(api.updateItemCart(productId, quantity))
    }

    override fun removeItemCart(productId: String): Flow<Response<EndPointResponse<CartModel>>> = flow {
        emit(api.removeItemCart(productId))
    }

    override fun removeBillItem(vendorId: Int): Flow<Response<EndPointResponse<CartModel>>> = flow {
        // Removes a whole vendor's bill from the cart by vendorId, unlike removeItemCart, which
        // works on a single product.
        emit(api.removeBillCart(vendorId))

    }

    override fun paymentMethods(): Flow<Response<EndPointResponse<PaymentMethodModel>>> = flow {
        emit(api.paymentMethods())
    }

    override fun bill(address: Int?): Flow<Response<EndPointResponse<BillModel>>> = flow {
        emit(api.bill(address))
    }

    override fun clearCart(): Flow<Response<EndPointResponse<CartModel>>> = flow {
        emit(api.clearCart())
    }

    override fun addCoupon(code: String): Flow<Response<EndPointResponse<CartModel>>> = flow {
        emit(api.addCoupon(code))
    }

    override fun addVendorShipping(
        map: HashMap<String, Any>,
        shippingAddress: Int
    ): Flow<Response<EndPointResponse<CartModel>>> = flow {
        // The per-vendor entries in the map and the shipping address id are sent together in one
        // request.
        emit(api.setCartShipping(map, shippingAddress))
    }

    override fun removeCoupon(): Flow<Response<EndPointResponse<CartModel>>> = flow {
        emit(api.removeCoupon())
    }

    override fun bankAccounts(): Flow<Response<EndPointResponse<BankAccountsModel>>> = flow {
        emit(api.bankAccounts())
    }

    override fun createOrderBankTransfer(
        paymentMethod: String,
        address: Int?,
        accountName: String?,
        accountNumber: String?,
        amount: String?,
        transferDate: String?,
        bankName: String?,
        bankImage: String?,
        bankAccount: String?
    ): Flow<Response<EndPointResponse<OrderModel>>> = flow {
        // These arguments are positional, so their order must match createOrder's parameter list
        // exactly. shippingMethod is fixed to null and notes is not supplied, so a bank-transfer
        // order never carries either value.
        emit(
            api.createOrder(
                paymentMethod, null,
                address,
                accountName,
                accountNumber,
                amount,
                transferDate,
                bankName,
                bankImage,
                bankAccount,
            )
        )
    }

    override fun cancelReservation(reason: String, id: Int): Flow<Response<EndPointResponse<Any>>> = flow {
        // The api takes id before reason, the reverse of this method's own parameter order, so the
        // swap here is intentional.
        emit(api.cancelReservation(id,reason))
    }

    override fun cancelReasons(): Flow<Response<EndPointResponse<ReasonsModel>>> = flow {
        emit(api.cancelReasons())
    }

}
