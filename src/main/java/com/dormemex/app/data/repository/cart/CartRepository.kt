/*
 * Declares the cart, checkout, order and reservation-management calls as one contract. Every
 * method returns a Flow carrying a Retrofit Response that wraps an EndPointResponse of the payload
 * type, so callers collect the flow and check the HTTP response before reading the body. The calls
 * that change the cart (clear, remove bill item, update, add, remove, vendor shipping and both
 * coupon calls) all declare CartModel as their payload, so a caller can refresh its cart state
 * straight from the result of the change.
 */
package com.dormemex.app.data.repository.cart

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
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.Response

interface CartRepository {

    fun order(orderId:String): Flow<Response<EndPointResponse<OrderModel>>>
    fun orderTransaction(checkOutId:String): Flow<Response<EndPointResponse<OrderModel>>>
    fun cancelReasons(): Flow<Response<EndPointResponse<ReasonsModel>>>
    /**
     * The payload is typed as Any, so callers get no typed body and mostly act on the response
     * status.
     */
    fun cancelReservation(
        reason: String,
        id: Int
    ): Flow<Response<EndPointResponse<Any>>>

    fun reservationDetails(id: Int): Flow<Response<EndPointResponse<ReservationModel>>>
    fun reOrder(orderId:String): Flow<Response<EndPointResponse<Any>>>
    fun bankAccounts(): Flow<Response<EndPointResponse<BankAccountsModel>>>

    /**
     * Callers build every MultipartBody.Part themselves, since no field name or content type is
     * passed here.
     */
    fun uploads(
        imgs: List<MultipartBody.Part>
    ): Flow<Response<EndPointResponse<UploadModel>>>
    fun paymentMethods(): Flow<Response<EndPointResponse<PaymentMethodModel>>>
    fun clearCart(): Flow<Response<EndPointResponse<CartModel>>>
    fun removeBillItem(vendorId:Int): Flow<Response<EndPointResponse<CartModel>>>
    /**
     * Omitting page sends 1, but an explicit null reaches the implementation as null. The same
     * holds for orders.
     */
    fun reservations(page:Int?=1): Flow<Response<EndPointResponse<ReservationsModel>>>
    fun orders(page:Int?=1): Flow<Response<EndPointResponse<OrdersModel>>>
    fun cart(): Flow<Response<EndPointResponse<CartModel>>>
    fun bill(address:Int?=null): Flow<Response<EndPointResponse<BillModel>>>
    /**
     * Quantity is a String, so a numeric count must be converted first, for example 3 becomes "3".
     */
    fun updateItemCart(
        productId: String,
        quantity: String = "1"
    ): Flow<Response<EndPointResponse<CartModel>>>

    fun sendComplain(
        complain:String,
        orderId: Int? = null,
        reservationId: Int? = null
    ): Flow<Response<EndPointResponse<Any>>>
    /**
     * Because the optional map comes first, a caller who skips it must name the later arguments,
     * for example addItemToCart(vendorId = 5, productId = "12").
     */
    fun addItemToCart(
        map: HashMap<String, Any>? = null,
        vendorId:Int,
        productId: String,
        quantity: String = "1"
    ): Flow<Response<EndPointResponse<CartModel>>>

    fun removeItemCart(productId: String): Flow<Response<EndPointResponse<CartModel>>>
    /**
     * Unlike addItemToCart, the map is required here and has no default.
     */
    fun addVendorShipping(
        map: HashMap<String, Any>,
        shippingAddress:Int
    ): Flow<Response<EndPointResponse<CartModel>>>
    /**
     * Only paymentMethod is required. Shipping method, address and notes may all be left null.
     */
    fun createOrder(
        paymentMethod:String,
        shippingMethod:String?=null,
        address:Int?=null,
        notes:String?=null
    ): Flow<Response<EndPointResponse<OrderModel>>>
    /**
     * All transfer details are optional Strings, including amount and transferDate, so callers
     * format them before the call.
     */
    fun createOrderBankTransfer(
        paymentMethod:String,
        address:Int?=null,
        accountName:String?=null,
        accountNumber:String?=null,
        amount:String?=null,
        transferDate:String?=null,
        bankName:String?=null,
        bankImage:String?=null,
        bankAccount:String?=null
    ): Flow<Response<EndPointResponse<OrderModel>>>
    /**
     * ClinicId and productId are both optional, so nothing in this signature makes the caller
     * supply either one for the given type.
     */
    fun rateOrder(
        type:String,
        clinicId:String?=null,
        productId:String?=null,
        comment:String?=null,
        rate:Float?=null
    ): Flow<Response<EndPointResponse<ReviewItem>>>
    fun addCoupon(code: String): Flow<Response<EndPointResponse<CartModel>>>
    fun removeCoupon(): Flow<Response<EndPointResponse<CartModel>>>
}
