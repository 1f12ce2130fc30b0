/*
 * Wraps the address repository's network calls in cold flows that turn each HTTP response into
 * either an emitted payload or a thrown Throwable, and adds form checks for address input. Every
 * network method follows the same path: collect the repository flow, log the response, then pick a
 * single `when` branch by success and status code. A successful response emits a slice of the
 * body's data. Known failure codes throw fixed message keys, and all other codes go through
 * handleException. The validation methods call into Validations and do no I/O.
 */
package com.dormemex.app.usecase.address

import android.util.Log
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.repository.address.AddressRepository
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.Validations
import com.dormemex.app.usecase.handleException
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * Both dependencies are supplied by injection; baseRepository is used only once, to read the user
 * during construction.
 */
class AddressUseCase @Inject constructor(
    baseRepository: BaseRepository,
    private val repository: AddressRepository
) {

    /**
     * Loads the full user
     */
    val user: UserModel? = baseRepository.loadUser()


    /**
     * The flow is cold, so the repository is not called until a collector subscribes, and each
     * subscription calls it again. It emits only the records whose isOtpVerified is exactly true,
     * so records where it is false or null are dropped.
     */
    suspend fun showAddresses() = flow {
        repository.myAddresses()
            .collect {
                // Every response is logged at error level with its code and error body, successes
                // included.
                Log.e("code..", "...." + it.code().toString() + "," + it.errorBody())
                // Branches are tried in order and the first match wins. A 2xx response with a null
                // body fails the first check, matches none of the listed codes, and ends in the
                // else branch.
                when {
                    it.isSuccessful && it.body() != null -> {
                        val data = it.body()?.data!!
                        // Example: records [A(true), B(false), C(null)] emit [A]. If records is
                        // null, the safe call emits null rather than an empty list.
                        emit(data.records?.filter{it.isOtpVerified==true})
                    }
                    // A 400 is split on whether an error body exists. With no body, the fixed key
                    // "bad_request" is thrown. With a body, the text parsed by handleError becomes
                    // the message.
                    it.code() == 400 && it.errorBody() == null -> throw Throwable("bad_request")
                    it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { body -> handleError(body) })
                    // These fixed message strings act as keys a caller can match on, so changing
                    // their spelling changes what callers see.
                    it.code() == 401 -> throw Throwable("unAuthroized")
                    it.code() == 404 -> throw Throwable("not_found")
                    it.code() == 500 -> throw Throwable("serverError")
                    it.code() == 503 -> throw Throwable("maintenanceMode")
                    else -> {
                        Log.e("code", it.code().toString() + "," + it.errorBody())
                        // Any code not listed, for example 403 or 502, is logged again and passed
                        // through handleException on a Throwable that has no message.
                        throw Throwable().handleException()
                    }
                }
            }
    }

    /**
     * The parameters are passed positionally to the repository in this exact order, so reordering
     * them here or there silently swaps fields such as district and address. On success the single
     * created record is emitted.
     */
    suspend fun addAddress(
        firstName: String, lastName: String?, phone: String, address: String,
        cityId: Int, district: String? = null, lat: Double? = null, lng: Double? = null,
        isPrimary: Int? = null
    ) = flow {
        repository.addAddress(
            firstName, lastName, phone, address, cityId, district, lat, lng,
            isPrimary
        )
            .collect {
                Log.e("code..", "...." + it.code().toString() + "," + it.errorBody())
                when {
                    it.isSuccessful && it.body() != null -> {
                        val data = it.body()?.data!!
                        emit(data.record)
                    }
                    it.code() == 400 && it.errorBody() == null -> throw Throwable("bad_request")
                    it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { body -> handleError(body) })
                    it.code() == 401 -> throw Throwable("unAuthroized")
                    it.code() == 404 -> throw Throwable("not_found")
                    it.code() == 500 -> throw Throwable("serverError")
                    it.code() == 503 -> throw Throwable("maintenanceMode")
                    else -> {
                        Log.e("code", it.code().toString() + "," + it.errorBody())
                        throw Throwable().handleException()
                    }
                }
            }
    }

    /**
     * Works the same way as addAddress, with addressId leading the argument list to pick the
     * record to change; it emits the returned record.
     */
    suspend fun updateAddress(
        addressId: Int, firstName: String, lastName: String?, phone: String, address: String,
        cityId: Int, district: String? = null, lat: Double? = null, lng: Double? = null,
        isPrimary: Int? = null
    ) = flow {
        repository.updateAddress(
            addressId, firstName, lastName, phone, address, cityId, district, lat, lng,
            isPrimary
        )
            .collect {
                Log.e("code..", "...." + it.code().toString() + "," + it.errorBody())
                when {
                    it.isSuccessful && it.body() != null -> {
                        val data = it.body()?.data!!
                        emit(data.record)
                    }
                    it.code() == 400 && it.errorBody() == null -> throw Throwable("bad_request")
                    it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { body -> handleError(body) })
                    it.code() == 401 -> throw Throwable("unAuthroized")
                    it.code() == 404 -> throw Throwable("not_found")
                    it.code() == 500 -> throw Throwable("serverError")
                    it.code() == 503 -> throw Throwable("maintenanceMode")
                    else -> {
                        Log.e("code", it.code().toString() + "," + it.errorBody())
                        throw Throwable().handleException()
                    }
                }
            }
    }

    /**
     * Sends the given code for one address and emits the record from the response. showAddresses
     * lists an address only when its isOtpVerified is true.
     */
    suspend fun verifyAddress(addressId: Int,code: String) = flow {
        repository.verifyAddress(addressId,code)
            .collect {
                Log.e("code..", "...." + it.code().toString() + "," + it.errorBody())
                when {
                    it.isSuccessful && it.body() != null -> {
                        val data = it.body()?.data!!
                        emit(data.record)
                    }
                    it.code() == 400 && it.errorBody() == null -> throw Throwable("bad_request")
                    it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { body -> handleError(body) })
                    it.code() == 401 -> throw Throwable("unAuthroized")
                    it.code() == 404 -> throw Throwable("not_found")
                    it.code() == 500 -> throw Throwable("serverError")
                    it.code() == 503 -> throw Throwable("maintenanceMode")
                    else -> {
                        Log.e("code", it.code().toString() + "," + it.errorBody())
                        throw Throwable().handleException()
                    }
                }
            }
    }
    /**
     * Takes only the address id and emits the returned record; the status-code handling is the
     * same as in the other calls.
     */
    suspend fun resendAddress(addressId: Int) = flow {
        repository.resendAddress(addressId)
            .collect {
                Log.e("code..", "...." + it.code().toString() + "," + it.errorBody())
                when {
                    it.isSuccessful && it.body() != null -> {
                        val data = it.body()?.data!!
                        emit(data.record)
                    }
                    it.code() == 400 && it.errorBody() == null -> throw Throwable("bad_request")
                    it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { body -> handleError(body) })
                    it.code() == 401 -> throw Throwable("unAuthroized")
                    it.code() == 404 -> throw Throwable("not_found")
                    it.code() == 500 -> throw Throwable("serverError")
                    it.code() == 503 -> throw Throwable("maintenanceMode")
                    else -> {
                        Log.e("code", it.code().toString() + "," + it.errorBody())
                        throw Throwable().handleException()
                    }
                }
            }
    }

    /**
     * Unlike the other single-address calls, this one emits the whole data object rather than its
     * record field.
     */
    suspend fun deleteAddress(addressId: Int) = flow {
        repository.deleteAddress(addressId)
            .collect {
                Log.e("code..", "...." + it.code().toString() + "," + it.errorBody())
                when {
                    it.isSuccessful && it.body() != null -> {
                        val data = it.body()?.data!!
                        emit(data)
                    }
                    it.code() == 400 && it.errorBody() == null -> throw Throwable("bad_request")
                    it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { body -> handleError(body) })
                    it.code() == 401 -> throw Throwable("unAuthroized")
                    it.code() == 404 -> throw Throwable("not_found")
                    it.code() == 500 -> throw Throwable("serverError")
                    it.code() == 503 -> throw Throwable("maintenanceMode")
                    else -> {
                        Log.e("code", it.code().toString() + "," + it.errorBody())
                        throw Throwable().handleException()
                    }
                }
            }
    }

    /**
     * City records are emitted unfiltered and may be null. Their ids are what validateAddress
     * expects as a non-zero city.
     */
    suspend fun cities() = flow {
        repository.cities()
            .collect {
                Log.e("code..", "...." + it.code().toString() + "," + it.errorBody())
                when {
                    it.isSuccessful && it.body() != null -> {
                        val data = it.body()?.data!!
                        emit(data.records)
                    }
                    it.code() == 400 && it.errorBody() == null -> throw Throwable("bad_request")
                    it.code() == 400 && it.errorBody() != null -> throw Throwable(it.errorBody()?.let { body -> handleError(body) })
                    it.code() == 401 -> throw Throwable("unAuthroized")
                    it.code() == 404 -> throw Throwable("not_found")
                    it.code() == 500 -> throw Throwable("serverError")
                    it.code() == 503 -> throw Throwable("maintenanceMode")
                    else -> {
                        Log.e("code", it.code().toString() + "," + it.errorBody())
                        throw Throwable().handleException()
                    }
                }
            }
    }

    /**
     * Validates address text
     */
    fun isValidAddress(address: String): Boolean {
        // Delegates the whole rule to Validations, so any change there also changes
        // validateAddress.
        return Validations.isValidAddress(address)
    }

    /**
     * Validates district text
     */
    fun isValidDistrict(district: String): Boolean {
        // A district is checked with the same rule as the address text, so any string accepted as
        // an address is also accepted as a district.
        return Validations.isValidAddress(district)
    }

    /**
     * Validates city selection
     */
    fun isValidCity(city: String): Boolean {
        // Only requires at least one non-whitespace character: "" and "   " fail, while "0"
        // passes.
        return city.isNotBlank()
    }

    /**
     * Validates complete address form
     */
    fun validateAddress(name: String, phone: String, city: Int, district: String, address: String): Boolean {
        // All five checks must pass, and evaluation stops at the first failure. A city id of 0
        // counts as no selection. Example: a valid name and phone with city 0 returns false before
        // district or address are checked. The name is validated as a single string, and lastName
        // is never checked here.
        return Validations.isValidName(name) &&
                Validations.isValidPhone(phone) &&
                city != 0 &&
                Validations.isValidAddress(district) &&
                Validations.isValidAddress(address)
    }
}
