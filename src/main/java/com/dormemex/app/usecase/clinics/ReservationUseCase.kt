/*
 * Turns clinic, agenda, animal and reservation calls of ClinicsRepository into flows of plain
 * models. Each suspend method first unwraps its required arguments with !! and forwards them to
 * one repository call. It then maps every response from that call's flow through the same status
 * chain: a successful response with a body emits its data field, 400, 401, 404, 500 and 503 become
 * Throwables with fixed message keys, and any other status goes through handleException. Nothing
 * is cached or shared between calls; the only state is the two injected repositories. The
 * remaining plain functions delegate field validation to Validations and login state to
 * BaseRepository.
 */
package com.dormemex.app.usecase.clinics

import android.util.Log
import com.dormemex.app.data.model.agenda_model.AgendaDate
import com.dormemex.app.data.model.agenda_model.AgendaModel
import com.dormemex.app.data.model.animals.AnimalsModel
import com.dormemex.app.data.model.categories_model.CategoriesModel
import com.dormemex.app.data.model.clinics_model.ClinicDetailsModel
import com.dormemex.app.data.model.clinics_model.ClinicsModel
import com.dormemex.app.data.model.clinics_model.ServicesModel
import com.dormemex.app.data.model.reservation_model.ReservationModel
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.app.data.repository.clinics.ClinicsRepository
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.usecase.Validations
import com.dormemex.app.usecase.handleException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * Every network method goes through repository; baseRepository is read only by isLogin.
 */
class ReservationUseCase @Inject constructor(private val baseRepository: BaseRepository,
                                             private val repository: ClinicsRepository) {

    /**
     * Fetches one clinic's details. The status chain below is repeated in every network method of
     * this class, so a change to how errors are mapped has to be made in each copy.
     */
    suspend fun clinic(clinicId: Int): Flow<ClinicDetailsModel> {
        // transform lets each response emit a value or throw, and a throw inside it ends the
        // returned flow with that Throwable as its error. The log call just below writes the code
        // and error body at error level for every response, successful or not.
        return repository.showClinic(clinicId).transform { response ->
            Log.e("code..","...."+response.code()+","+response.errorBody())
            // Branches are tried top to bottom and the first match wins. For example, a 204
            // response is successful but has no body, so it skips the first branch, matches none
            // of the listed codes and ends in the else branch.
            when {
                // The body check keeps a 2xx response with no body from reaching emit.
                response.isSuccessful && response.body() != null -> {
                    // If the body is present but its data field is null, it!! throws
                    // NullPointerException, so the flow fails instead of emitting null.
                    response.body()?.data.let { emit(it!!) }
                }

                // Every branch throws a plain Throwable, so the message string is the only thing
                // that tells these errors apart.
                response.code() == 400 && response.errorBody() == null ->
                    throw Throwable("bad_request")

                // With an error body, the message is whatever handleError returns for it. This
                // branch sees only non-null error bodies because the previous branch has already
                // taken the null case.
                response.code() == 400 && response.errorBody() != null ->
                    throw Throwable(response.errorBody()?.let { handleError(it) })

                // Codes 401, 404, 500 and 503 each map to a fixed message, whatever the error body
                // holds.
                response.code() == 401 ->
                    throw Throwable("unAuthroized")

                response.code() == 404 ->
                    throw Throwable("not_found")

                response.code() == 500 ->
                    throw Throwable("serverError")

                response.code() == 503 ->
                    throw Throwable("maintenanceMode")

                else -> {
                    // Unmatched statuses, such as 403 or 422, are logged with their code here
                    // before being handed on.
                    Log.e("code",response.code().toString()+","+response.errorBody())
                    // handleException receives a fresh Throwable with no message, so no response
                    // detail reaches it, and the flow ends with whatever it returns.
                    throw handleException(Throwable())
                }
            }
        }
    }

    /**
     * Loads the services of one clinic, with the same status handling as clinic.
     */
    suspend fun services(clinicId: Int): Flow<ServicesModel> {
        return repository.showServices(clinicId).transform { response ->
            Log.e("code..","...."+response.code()+","+response.errorBody())
            when {
                response.isSuccessful && response.body() != null -> {
                    response.body()?.data.let { emit(it!!) }
                }

                response.code() == 400 && response.errorBody() == null ->
                    throw Throwable("bad_request")

                response.code() == 400 && response.errorBody() != null ->
                    throw Throwable(response.errorBody()?.let { handleError(it) })

                response.code() == 401 ->
                    throw Throwable("unAuthroized")

                response.code() == 404 ->
                    throw Throwable("not_found")

                response.code() == 500 ->
                    throw Throwable("serverError")

                response.code() == 503 ->
                    throw Throwable("maintenanceMode")

                else -> {
                    Log.e("code",response.code().toString()+","+response.errorBody())
                    throw handleException(Throwable())
                }
            }
        }
    }

    /**
     * orderBy and name default to null and page defaults to 1, but categoryId has no default, so
     * callers must pass it even when it is null. All four values are forwarded unchanged, so the
     * first page is requested unless a page is given.
     */
    suspend fun clinics(orderBy: String?= null,name: String?= null,categoryId: String?,page: Int = 1): Flow<ClinicsModel> {
        return repository.clinics(orderBy,name,categoryId,page).transform { response ->
            Log.e("code..","...."+response.code()+","+response.errorBody())
            when {
                response.isSuccessful && response.body() != null -> {
                    response.body()?.data.let { emit(it!!) }
                }

                response.code() == 400 && response.errorBody() == null ->
                    throw Throwable("bad_request")

                response.code() == 400 && response.errorBody() != null ->
                    throw Throwable(response.errorBody()?.let { handleError(it) })

                response.code() == 401 ->
                    throw Throwable("unAuthroized")

                response.code() == 404 ->
                    throw Throwable("not_found")

                response.code() == 500 ->
                    throw Throwable("serverError")

                response.code() == 503 ->
                    throw Throwable("maintenanceMode")

                else -> {
                    Log.e("code",response.code().toString()+","+response.errorBody())
                    throw handleException(Throwable())
                }
            }
        }
    }

    /**
     * type defaults to clinic. An explicit null still reaches type!! and throws
     * NullPointerException before any request is made.
     */
    suspend fun clinicCategories(type: String?= "clinic"): Flow<CategoriesModel> {
        return repository.clinicsCategories(type!!).transform { response ->
            Log.e("code..","...."+response.code()+","+response.errorBody())
            when {
                response.isSuccessful && response.body() != null -> {
                    response.body()?.data.let { emit(it!!) }
                }

                response.code() == 400 && response.errorBody() == null ->
                    throw Throwable("bad_request")

                response.code() == 400 && response.errorBody() != null ->
                    throw Throwable(response.errorBody()?.let { handleError(it) })

                response.code() == 401 ->
                    throw Throwable("unAuthroized")

                response.code() == 404 ->
                    throw Throwable("not_found")

                response.code() == 500 ->
                    throw Throwable("serverError")

                response.code() == 503 ->
                    throw Throwable("maintenanceMode")

                else -> {
                    Log.e("code",response.code().toString()+","+response.errorBody())
                    throw handleException(Throwable())
                }
            }
        }
    }

    /**
     * clinicId, date and reservations must be non-null, or !! throws before the repository is
     * called.
     */
    suspend fun agenda(clinicId: String?,
                       date: String?,
                       reservations: List<Int?>?): Flow<AgendaModel> {
        // Null entries inside reservations are dropped, so [3, null, 7] is sent as [3, 7] and an
        // all-null list is sent as an empty list.
        return repository.agenda(clinicId!!, date!!, reservations!!.filterNotNull()).transform { response ->
            Log.e("code..","...."+response.code()+","+response.errorBody())
            when {
                response.isSuccessful && response.body() != null -> {
                    response.body()?.data.let { emit(it!!) }
                }

                response.code() == 400 && response.errorBody() == null ->
                    throw Throwable("bad_request")

                response.code() == 400 && response.errorBody() != null ->
                    throw Throwable(response.errorBody()?.let { handleError(it) })

                response.code() == 401 ->
                    throw Throwable("unAuthroized")

                response.code() == 404 ->
                    throw Throwable("not_found")

                response.code() == 500 ->
                    throw Throwable("serverError")

                response.code() == 503 ->
                    throw Throwable("maintenanceMode")

                else -> {
                    Log.e("code",response.code().toString()+","+response.errorBody())
                    throw handleException(Throwable())
                }
            }
        }
    }

    /**
     * Emits the agenda dates of a clinic as a bare list instead of a wrapper model. A null
     * clinicId throws at clinicId!! before the repository is asked.
     */
    suspend fun sixMonthsDates(clinicId: String?): Flow<List<AgendaDate>> {
        return repository.sixMonthsDates(clinicId!!).transform { response ->
            Log.e("code..","...."+response.code()+","+response.errorBody())
            when {
                response.isSuccessful && response.body() != null -> {
                    // The lambda parameter shadows the outer response, so inside it the name
                    // refers to the body's data. Missing records or a missing agenda produce an
                    // empty list rather than an error, but a null data still throws on !!.
                    response.body()?.data.let { response ->
                        emit(response!!.records?.agenda.orEmpty())
                    }
                }

                response.code() == 400 && response.errorBody() == null ->
                    throw Throwable("bad_request")

                response.code() == 400 && response.errorBody() != null ->
                    throw Throwable(response.errorBody()?.let { handleError(it) })

                response.code() == 401 ->
                    throw Throwable("unAuthroized")

                response.code() == 404 ->
                    throw Throwable("not_found")

                response.code() == 500 ->
                    throw Throwable("serverError")

                response.code() == 503 ->
                    throw Throwable("maintenanceMode")

                else -> {
                    Log.e("code",response.code().toString()+","+response.errorBody())
                    throw handleException(Throwable())
                }
            }
        }
    }

    /**
     * name, type and passportNumber are required through !!, while vaccines may stay null and is
     * forwarded as is. The flow is typed Any, so collectors must cast whatever data the response
     * carries.
     */
    suspend fun addAnimal(name: String?,
                          type: String?,
                          passportNumber: String?,
                          vaccines: List<String>?=null):
            Flow<Any> {
        return repository.addAnimal(name!!, type!!, passportNumber!!, vaccines).transform { response ->
            Log.e("code..","...."+response.code()+","+response.errorBody())
            when {
                response.isSuccessful && response.body() != null -> {
                    response.body()?.data.let { emit(it!!) }
                }

                response.code() == 400 && response.errorBody() == null ->
                    throw Throwable("bad_request")

                response.code() == 400 && response.errorBody() != null ->
                    throw Throwable(response.errorBody()?.let { handleError(it) })

                response.code() == 401 ->
                    throw Throwable("unAuthroized")

                response.code() == 404 ->
                    throw Throwable("not_found")

                response.code() == 500 ->
                    throw Throwable("serverError")

                response.code() == 503 ->
                    throw Throwable("maintenanceMode")

                else -> {
                    Log.e("code",response.code().toString()+","+response.errorBody())
                    throw handleException(Throwable())
                }
            }
        }
    }

    /**
     * Lists animals through the same status chain. It takes no arguments, so the repository alone
     * decides which animals are returned.
     */
    suspend fun animals(): Flow<AnimalsModel> {
        return repository.animals().transform { response ->
            Log.e("code..","...."+response.code()+","+response.errorBody())
            when {
                response.isSuccessful && response.body() != null -> {
                    response.body()?.data.let { emit(it!!) }
                }

                response.code() == 400 && response.errorBody() == null ->
                    throw Throwable("bad_request")

                response.code() == 400 && response.errorBody() != null ->
                    throw Throwable(response.errorBody()?.let { handleError(it) })

                response.code() == 401 ->
                    throw Throwable("unAuthroized")

                response.code() == 404 ->
                    throw Throwable("not_found")

                response.code() == 500 ->
                    throw Throwable("serverError")

                response.code() == 503 ->
                    throw Throwable("maintenanceMode")

                else -> {
                    Log.e("code",response.code().toString()+","+response.errorBody())
                    throw handleException(Throwable())
                }
            }
        }
    }

    /**
     * Checks name, type and passport in that order against the same name rule and returns false at
     * the first one that fails. It returns true only when all three pass. The passport value is
     * therefore held to the name rule as well.
     */
    fun validateAnimal(name: String, type: String, passport: String): Boolean {
        if (!Validations.isValidName(name)){
            return false
        }

        if (!Validations.isValidName(type)){
            return false
        }

        if (!Validations.isValidName(passport)){
            return false
        }
        return true
    }

    /**
     * clinicId, services, startTime and reservationDate are required and unwrapped with !!.
     * animalId and inClinic are plain Ints, while description and addressId may be null and pass
     * through unchanged.
     */
    suspend fun reserve(clinicId: String?,
                        services: List<Int?>?,
                        startTime: String?,
                        reservationDate: String?,
                        animalId: Int,
                        description: String?,
                        inClinic: Int,
                        addressId: Int?):
            Flow<ReservationModel> {
        // Null entries in services are removed before sending, so [2, null, 5] reaches the
        // repository as [2, 5].
        return repository.reservations(clinicId!!, services!!.filterNotNull(), startTime!!, reservationDate!!, animalId,
            description, inClinic, addressId).transform { response ->
            Log.e("code..","...."+response.code()+","+response.errorBody())
            when {
                response.isSuccessful && response.body() != null -> {
                    response.body()?.data.let { emit(it!!) }
                }

                response.code() == 400 && response.errorBody() == null ->
                    throw Throwable("bad_request")

                response.code() == 400 && response.errorBody() != null ->
                    throw Throwable(response.errorBody()?.let { handleError(it) })

                response.code() == 401 ->
                    throw Throwable("unAuthroized")

                response.code() == 404 ->
                    throw Throwable("not_found")

                response.code() == 500 ->
                    throw Throwable("serverError")

                response.code() == 503 ->
                    throw Throwable("maintenanceMode")

                else -> {
                    Log.e("code",response.code().toString()+","+response.errorBody())
                    throw handleException(Throwable())
                }
            }
        }
    }

    /**
     * Applies a coupon code to an order and reads the response as a ReservationModel, like
     * reserve. A null code throws at code!! before any request.
     */
    suspend fun coupon(code: String?,orderId: Int):
            Flow<ReservationModel> {
        return repository.coupon(code!!,orderId).transform { response ->
            Log.e("code..","...."+response.code()+","+response.errorBody())
            when {
                response.isSuccessful && response.body() != null -> {
                    response.body()?.data.let { emit(it!!) }
                }

                response.code() == 400 && response.errorBody() == null ->
                    throw Throwable("bad_request")

                response.code() == 400 && response.errorBody() != null ->
                    throw Throwable(response.errorBody()?.let { handleError(it) })

                response.code() == 401 ->
                    throw Throwable("unAuthroized")

                response.code() == 404 ->
                    throw Throwable("not_found")

                response.code() == 500 ->
                    throw Throwable("serverError")

                response.code() == 503 ->
                    throw Throwable("maintenanceMode")

                else -> {
                    Log.e("code",response.code().toString()+","+response.errorBody())
                    throw handleException(Throwable())
                }
            }
        }
    }

    /**
     * Only id and paymentMethod are required. The seven bank transfer fields may each be null and
     * are forwarded in the order the repository call takes them.
     */
    suspend fun createReservation(id: String?,
                                  paymentMethod: String?,
                                  accountName: String?,
                                  accountNumber: String?,
                                  amount: String?,
                                  transferDate: String?,
                                  bankName: String?,
                                  bankImage: String?,
                                  bankAccount: String?):
            Flow<ReservationModel> {
        return repository.createReservation(id!!,paymentMethod!!, accountName, accountNumber, amount, transferDate, bankName, bankImage, bankAccount
        ).transform { response ->
            Log.e("code..","...."+response.code()+","+response.errorBody())
            when {
                response.isSuccessful && response.body() != null -> {
                    response.body()?.data.let { emit(it!!) }
                }

                response.code() == 400 && response.errorBody() == null ->
                    throw Throwable("bad_request")

                response.code() == 400 && response.errorBody() != null ->
                    throw Throwable(response.errorBody()?.let { handleError(it) })

                response.code() == 401 ->
                    throw Throwable("unAuthroized")

                response.code() == 404 ->
                    throw Throwable("not_found")

                response.code() == 500 ->
                    throw Throwable("serverError")

                response.code() == 503 ->
                    throw Throwable("maintenanceMode")

                else -> {
                    Log.e("code",response.code().toString()+","+response.errorBody())
                    throw handleException(Throwable())
                }
            }
        }
    }

    /**
     * Login state comes from BaseRepository, the only use of that dependency here.
     */
    fun isLogin(): Boolean = baseRepository.isLogin()

    /**
     * Pass-throughs that let callers check a single field without referring to Validations
     * directly.
     */
    fun isValidName(name: String): Boolean = Validations.isValidName(name)
    fun isValidDesc(desc: String): Boolean = Validations.isValidDesc(desc)

}
