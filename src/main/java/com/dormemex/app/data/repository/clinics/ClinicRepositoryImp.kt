/*
 * Exposes the clinic, scheduling, animal, reservation, coupon and payment endpoints of UserApi to
 * callers as Flows. Each method builds a cold flow that makes one API call and emits its Retrofit
 * Response once, without checking status or catching errors. Any exception from the call therefore
 * reaches whoever collects the flow.
 */
package com.dormemex.app.data.repository.clinics

import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.agenda_model.AgendaModel
import com.dormemex.app.data.model.agenda_model.DatesModel
import com.dormemex.app.data.model.animals.AnimalsModel
import com.dormemex.app.data.model.categories_model.CategoriesModel
import com.dormemex.app.data.model.clinics_model.ClinicDetailsModel
import com.dormemex.app.data.model.clinics_model.ClinicsModel
import com.dormemex.app.data.model.clinics_model.ServicesModel
import com.dormemex.app.data.model.reservation_model.ReservationModel
import com.dormemex.app.data.remote.UserApi
import com.dormemex.app.data.repository.base.BaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import javax.inject.Inject

/**
 * Implements ClinicsRepository with constructor injection, so the API client and the other
 * dependencies come from the injection graph.
 */
class ClinicRepositoryImp @Inject constructor(
    private val api: UserApi,
    private val db: PreferencesGateway,
    private val baseRepository: BaseRepository
) : ClinicsRepository {

    /**
     * No request is sent until the flow is collected, and collecting it twice sends the request
     * twice.
     */
    override fun showClinic(clinicId: Int): Flow<Response<EndPointResponse<ClinicDetailsModel>>> = flow {
        emit(api.clinic(clinicId))
    }

    override fun showServices(clinicId: Int): Flow<Response<EndPointResponse<ServicesModel>>> = flow {
        emit(api.clinicServices(clinicId))
    }

    /**
     * paginate may be null and is passed on unchanged, so the API client decides how a null value
     * reaches the request.
     */
    override fun clinicsCategories(type: String, paginate: Boolean?): Flow<Response<EndPointResponse<CategoriesModel>>> = flow {
        emit(api.clinicsCategories(type, paginate))
    }

    override fun sixMonthsDates(clinicId: String): Flow<Response<EndPointResponse<DatesModel>>> = flow {
        emit(api.rangeMonthsDates(clinicId))
    }

    /**
     * Every filter and the page number may be null and are forwarded as they are.
     */
    override fun clinics(orderBy: String?, name: String?, categoryId: String?, page: Int?): Flow<Response<EndPointResponse<ClinicsModel>>> = flow {
        emit(api.clinics(orderBy, name, categoryId, page))
    }

    /**
     * vaccines may be null, which is distinct from an empty list.
     */
    override fun addAnimal(name: String, type: String, passportNumber: String, vaccines: List<String>?): Flow<Response<EndPointResponse<Any>>> = flow {
        emit(api.addAnimal(name, type, passportNumber, vaccines))
    }

    override fun animals(): Flow<Response<EndPointResponse<AnimalsModel>>> = flow {
        emit(api.animals())
    }

    /**
     * inClinic is an Int and addressId may be null, and both are forwarded unchanged.
     */
    override fun reservations(clinicId: String, services: List<Int>, startTime: String, reservationDate: String, animalId: Int, description: String?, inClinic: Int, addressId: Int?): Flow<Response<EndPointResponse<ReservationModel>>> = flow {
        emit(api.reservations(clinicId, services, startTime, reservationDate, animalId, description, inClinic, addressId))
    }

    /**
     * Applies code to the reservation identified by orderId and emits the response as a
     * ReservationModel.
     */
    override fun coupon(code: String, orderId: Int): Flow<Response<EndPointResponse<ReservationModel>>> = flow {
        emit(api.coupon(code, orderId))
    }

    /**
     * Only id and paymentMethod are required; the account and bank fields may be null.
     */
    override fun createReservation(id: String, paymentMethod: String, accountName: String?, accountNumber: String?, amount: String?, transferDate: String?, bankName: String?, bankImage: String?, bankAccount: String?): Flow<Response<EndPointResponse<ReservationModel>>> = flow {
        emit(api.createReservation(id, paymentMethod, accountName, accountNumber, amount, transferDate, bankName, bankImage, bankAccount))
    }

    /**
     * The services list goes to the API together with the clinic and date.
     */
    override fun agenda(clinicId: String, date: String, services: List<Int>): Flow<Response<EndPointResponse<AgendaModel>>> = flow {
        emit(api.agenda(clinicId, date, services))
    }

}
