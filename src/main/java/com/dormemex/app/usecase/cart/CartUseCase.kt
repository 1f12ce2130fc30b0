/*
 * Exposes cart, coupon, billing, order, payment, reservation and upload operations as flows over
 * CartRepository calls. It also holds login state, user and language, each read from
 * BaseRepository once at construction. Most methods pass the repository's flow of Retrofit
 * responses through transformResponseData, which emits the data of successful responses and throws
 * a Throwable whose message depends on the status code. addToCart and addCoupon repeat that same
 * mapping inline, and three methods hand the repository result to separate transform helpers.
 * Mapping happens only when the returned flow is collected, so errors reach the collector.
 * validateBank is a synchronous form check for bank-transfer fields.
 */
package com.dormemex.app.usecase.cart

import android.util.Log

import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.bank_accounts_model.BankAccountsModel
import com.dormemex.app.data.model.bill.BillModel
import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.model.home.Image
import com.dormemex.app.data.model.order_model.OrderModel
import com.dormemex.app.data.model.orders.OrdersModel
import com.dormemex.app.data.model.orders.PaymentMethodInfo
import com.dormemex.app.data.model.reasons_model.ReasonsItem
import com.dormemex.app.data.model.reservation_model.ReservationModel
import com.dormemex.app.data.model.reservation_model.ReservationsModel
import com.dormemex.app.data.model.reviews.Review
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.app.data.repository.cart.CartRepository
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.Validations
import com.dormemex.app.usecase.handleException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import okhttp3.MultipartBody

import retrofit2.Response

class CartUseCase @Inject constructor(
    private val baseRepository: BaseRepository,
    private val repository: CartRepository
) {
    /**
     * Each of these three values comes from one BaseRepository call made while the use case is
     * being constructed.
     */
    val isLogin = baseRepository.isLogin()
    val user = baseRepository.loadUser()
    val lang=baseRepository.getLang()


    /**
     * The ids and quantity are sent as strings. For example, productId 15 with the default
     * quantity 1 becomes "15" and "1". The optional map is forwarded unchanged.
     */
    suspend fun addToCart(
        productId: Int,
        vendorId: Int,
        quantity: Int = 1,
        map: HashMap<String, Any>? = null
    ): Flow<CartModel> {
        val result = repository.addItemToCart(map,vendorId,"$productId", "$quantity")

        return flow {
            // Each response is mapped by the same status-code rules as transformResponseData, so
            // callers get the same error messages from both paths.
            result.collect{ response ->
                Log.e("code..","....${response.code()},${response.errorBody()}")
                if (response.isSuccessful && response.body() != null)
                    // If the call succeeds but the body's data is null, this line throws a
                    // NullPointerException instead of emitting.
                    emit(response.body()?.data!!)
                else if (response.code() == 400 && response.errorBody() == null)
                    // A 400 is split by whether an error body exists. Without one, the fixed
                    // "bad_request" message is thrown. With one, the message parsed by handleError
                    // is used.
                    throw Throwable("bad_request")
                else if (response.code() == 400 && response.errorBody() != null)
                    throw Throwable(response.errorBody()?.handleError())
                else if (response.code() == 401)
                    throw Throwable("unAuthroized")
                else if (response.code() == 404)
                    throw Throwable("not_found")
                else if (response.code() == 500)
                    throw Throwable("serverError")
                else if (response.code() == 503)
                    throw Throwable("maintenanceMode")
                else {
                    Log.e("code","${response.code()},${response.errorBody()}")

                    // Any code not matched above ends here, including a 2xx with a null body such
                    // as 204.
                    throw Throwable().handleException()
                }
            }
        }
    }

    suspend fun cart(): Flow<CartModel> {
        return repository.cart().transformResponseData()
    }



    /**
     * Both arguments are turned into text with string templates. For example, quantity 3 is sent
     * as "3".
     */
    suspend fun updateItemCart(productId: Int,quantity:Int=1): Flow<CartModel> {
        val result = repository.updateItemCart("$productId","$quantity").transformResponseData()
        return result
    }

    suspend fun removeItemCart(productId: Int): Flow<CartModel> {
        val result = repository.removeItemCart("$productId").transformResponseData()
        return result
    }

    suspend fun clear(): Flow<CartModel> {
        return repository.clearCart().transformResponseData()
    }


    suspend fun sendComplain(complain: String?,orderId:Int?=null,reservationId: Int?=null): Flow<Any> {
        // complain is forced non-null, so a null complaint throws NullPointerException at call
        // time, before any flow is built. orderId and reservationId may each be null.
        val result = repository.sendComplain(complain!!,orderId,reservationId).transformResponseData()
        return result
    }

    suspend fun addCoupon(code: String?): Flow<CartModel> {
        // code is forced non-null, so a null coupon code fails here at call time rather than when
        // the flow is collected.
        val result = repository.addCoupon(code!!)

        return flow {
            // This uses the same response mapping as addToCart, written inline instead of through
            // transformResponseData.
            result.collect{
                Log.e("code..","....${it.code()},${it.errorBody()}")
                if (it.isSuccessful && it.body() != null)
                    emit(it.body()?.data!!)
                else if (it.code() == 400 && it.errorBody() == null)
                    throw Throwable("bad_request")
                else if (it.code() == 400 && it.errorBody() != null)
                    throw Throwable(it.errorBody()?.handleError())
                else if (it.code() == 401)
                    throw Throwable("unAuthroized")
                else if (it.code() == 404)
                    throw Throwable("not_found")
                else if (it.code() == 500)
                    throw Throwable("serverError")
                else if (it.code() == 503)
                    throw Throwable("maintenanceMode")
                else {
                    Log.e("code","${it.code()},${it.errorBody()}")
                    throw Throwable().handleException()
                }
            }
        }
    }

    suspend fun addVendorShipping(map: HashMap<String, Any>,shippingAddress:Int): Flow<CartModel> {
        // The whole map is logged at error level before it is sent together with the shipping
        // address id.
        Log.e("map","$map")
        val result = repository.addVendorShipping(map,shippingAddress).transformResponseData()
        return result
    }

    suspend fun removeCoupon(): Flow<CartModel> {
        return repository.removeCoupon().transformResponseData()
    }


    suspend fun bill(address : Int?): Flow<BillModel> {
        // address may be null and is passed to the repository as is.
        return repository.bill(address).transformResponseData()
    }

    suspend fun removeBill(vendorId : Int): Flow<CartModel> {
        return repository.removeBillItem(vendorId).transformResponseData()
    }

    /**
     * page may be null and is forwarded unchanged.
     */
    suspend fun orders(page : Int?): Flow<OrdersModel> {
        return repository.orders(page).transformResponseData()
    }

    suspend fun order(orderId : Int?): Flow<OrderModel> {
        // The id is converted to text with a template, so 12 becomes "12".
        return repository.order("$orderId").transformResponseData()
    }

    suspend fun createOrder(paymentMethod : String?,shippingMethod : String? = null,
                            address : Int? = null, notes : String? = null
    ): Flow<OrderModel> {

        // Only paymentMethod is forced non-null. Shipping method, address and notes are optional
        // and forwarded unchanged.
        return repository.createOrder(paymentMethod!!,shippingMethod,address, notes).transformResponseData()
    }

    suspend fun reOrder(orderId : String?): Flow<Any?> {

        // The result type is Any? because the data of this response has no specific model.
        return repository.reOrder(orderId!!).transformResponseData()
    }

    suspend fun paymentMethods(): Flow<List<PaymentMethodInfo>> {
        val result = repository.paymentMethods()
        // The repository is called immediately, but PaymentMethodsTransform runs only when the
        // returned flow is collected, and it receives that collector.
        return flow { PaymentMethodsTransform(result).transform(this) }
    }

    suspend fun rateOrder(type : String?,clinicId : String? = null,
                            productId : String?=null, comment : String?,rate : Float?
    ): Flow<Review> {

        // Unlike paymentMethods, both the repository call and the type!! check run inside the flow
        // builder. A null type therefore fails only on collection.
        return flow { RateOrderTransform(repository.rateOrder(type!!,clinicId,productId, comment,rate)).transform(this) }
    }


    suspend fun orderTrans(checkout: String?): Flow<OrderModel> {
        // checkout is forced non-null before the repository is called.
        val result = repository.orderTransaction(checkout!!).transformResponseData()
        return result
    }

    suspend fun banks(): Flow<BankAccountsModel> {
        return repository.bankAccounts().transformResponseData()
    }

    fun validateBank(
        accountName: String, accountNumber: String,
        amount: String, transferDate: String,
        bankName: String, bankImage: String,bankAccount:String
    ): Boolean {
        // Checks stop at the first failing field and return false, so true means all seven passed.
        // transferDate is checked with isValidBirthDate; every other field is checked with
        // isValidEmpty.
        if (!Validations.isValidEmpty(accountName))
            return false
        else if (!Validations.isValidEmpty(accountNumber))
            return false
        else if (!Validations.isValidEmpty(amount))
            return false
        else if (!Validations.isValidBirthDate(transferDate))
            return false
        else if (!Validations.isValidEmpty(bankName))
            return false
        else if (!Validations.isValidEmpty(bankImage))
            return false
        else if (!Validations.isValidEmpty(bankAccount))
            return false
        return true
    }

    fun isValidAccountName(accountName: String): Boolean {
        // This is the same check validateBank applies to accountName, exposed for validating that
        // field alone.
        return Validations.isValidEmpty(accountName)
    }

    suspend fun bankTransfer(
        paymentMethod: String?, accountName: String?,
        accountNumber: String?, amount: String?, transferDate: String?,
        bankName: String?, bankImage: String?,bankAccount:String?
    ): Flow<OrderModel> {

        // the second argument keeps the repository's default
        return repository.createOrderBankTransfer(
            paymentMethod!!,accountName = accountName,accountNumber = accountNumber,amount = amount,
            transferDate = transferDate,bankName = bankName,bankImage = bankImage,
            bankAccount = bankAccount).transformResponseData()
    }

    suspend fun reservations(page : Int?): Flow<ReservationsModel> {

        return repository.reservations(page).transformResponseData()
    }

    suspend fun reservationDetails(id : Int): Flow<ReservationModel> {

        return repository.reservationDetails(id).transformResponseData()
    }

    suspend fun cancelReservation(id : Int,reason:String?): Flow<Any?> {

        // The repository takes the reason before the id. reason is forced non-null.
        return repository.cancelReservation(reason!!,id).transformResponseData()
    }

    suspend fun cancelReasons(): Flow<List<ReasonsItem>> {

        // A null records list becomes an empty ArrayList, so collectors never receive null.
        return repository.cancelReasons().transformResponseData().map { it.records ?: ArrayList() }
    }

    suspend fun uploads(imgs: List<MultipartBody.Part>?): Flow<List<Image>> {

        // imgs!! and the repository call both run only when the flow is collected. The collector
        // is handed to the object built by UploadsTransformFlow.
        return flow { UploadsTransformFlow(repository.uploads(imgs!!))(this) }
    }

    // Emits the response data on success, otherwise throws an error keyed by the HTTP status code
    private fun <T> Flow<Response<EndPointResponse<T>>>.transformResponseData(): Flow<T> {
        // The receiver is kept in a local because inside the flow builder below, this refers to
        // the new flow's collector.
        val result = this

        return flow {
            // The new flow emits once for each successful response. It stops at the first failure
            // by throwing, which cancels collection of the source.
            result.collect{ response ->
                Log.e("code..","....${response.code()},${response.errorBody()}")
                if (response.isSuccessful && response.body() != null)
                    // A successful response with null data throws a NullPointerException here.
                    emit(response.body()?.data!!)
                else if (response.code() == 400 && response.errorBody() == null)
                    throw Throwable("bad_request")
                else if (response.code() == 400 && response.errorBody() != null)
                    throw Throwable(response.errorBody()?.handleError())
                else if (response.code() == 401)
                    throw Throwable("unAuthroized")
                else if (response.code() == 404)
                    throw Throwable("not_found")
                else if (response.code() == 500)
                    throw Throwable("serverError")
                else if (response.code() == 503)
                    throw Throwable("maintenanceMode")
                else {
                    Log.e("code","${response.code()},${response.errorBody()}")

                    // Codes not listed above, such as 403 or a 2xx without a body, end here, and
                    // the thrown value comes from handleException.
                    throw Throwable().handleException()
                }
            }
        }
    }


}
