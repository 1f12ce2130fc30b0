/*
 * Backs the clinic screens: loading clinics, categories, services and agendas, registering
 * animals, booking, applying coupons and paying, plus checking form input and turning date strings
 * into Calendar values. Each request method passes a use-case call to executeApi or
 * executeSharedApi from BaseViewModel, together with a MutableStateFlow<NetWorkState> that starts
 * at Idle, and the UI reads that flow through a read-only shared view. Some flows take results
 * from more than one call: clinic and clinics both use _clinicsFlow, reserve and addCoupon both
 * use _reserveFlow, and animals and addAnimal both use _animalFlow. An observer of one of these
 * flows sees whichever call wrote to it last. The date helpers expect strings split by "-" in
 * year, month, day order.
 */
package com.dormemex.searchfeature.clinics

import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.model.agenda_model.AgendaDate
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.clinics.ReservationUseCase
import com.dormemex.app.usecase.home.ProductsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@HiltViewModel
open class ClinicViewModel @Inject constructor(

    internal val clinicUseCase: ReservationUseCase,
    internal val productsUseCase: ProductsUseCase,

    ) : BaseViewModel() {


    /**
     * Internal rather than private, so code in the same module can read or set it directly,
     * including subclasses of this open class.
     */
    internal val _clinicsFlow: MutableStateFlow<NetWorkState> =
        MutableStateFlow(NetWorkState.Idle)
    val clinicsFlow =
        _clinicsFlow.asSharedFlow()

    private val _servicesFlow: MutableStateFlow<NetWorkState> =
        MutableStateFlow(NetWorkState.Idle)
    val servicesFlow =
        _servicesFlow.asSharedFlow()

    internal val _categoriesFlow: MutableStateFlow<NetWorkState> =
        MutableStateFlow(NetWorkState.Idle)
    val categoriesFlow =
        _categoriesFlow.asSharedFlow()
    /**
     * A second read-only view of _categoriesFlow, so it carries exactly the same values as
     * categoriesFlow.
     */
    val categories =
        _categoriesFlow.asSharedFlow()


    internal val _agendaFlow: MutableStateFlow<NetWorkState> =
        MutableStateFlow(NetWorkState.Idle)
    val agendaFlow =
        _agendaFlow.asSharedFlow()
    internal val _monthsFlow: MutableStateFlow<NetWorkState> =
        MutableStateFlow(NetWorkState.Idle)
    val monthsFlow =
        _monthsFlow.asSharedFlow()

    internal val _animalFlow: MutableStateFlow<NetWorkState> =
        MutableStateFlow(NetWorkState.Idle)
    val animalFlow =
        _animalFlow.asSharedFlow()

    internal val _reserveFlow: MutableStateFlow<NetWorkState> =
        MutableStateFlow(NetWorkState.Idle)
    val reserveFlow =
        _reserveFlow.asSharedFlow()

    internal val _orderFlow: MutableStateFlow<NetWorkState> =
        MutableStateFlow(NetWorkState.Idle)
    val orderFlow =
        _orderFlow.asSharedFlow()
    /**
     * Another view of _orderFlow that shows the same emissions as orderFlow.
     */
    val order =
        _orderFlow.asSharedFlow()

    /**
     * No public view of this flow is declared here, so addToFavouritesClinic results can only be
     * read from inside the module.
     */
    internal val _addRemoveFlow: MutableStateFlow<NetWorkState> =
        MutableStateFlow(NetWorkState.Idle)
    internal val _removeFlow: MutableStateFlow<NetWorkState> =
        MutableStateFlow(NetWorkState.Idle)

    /**
     * Each validation flow holds Idle until its check method runs for the first time, and after
     * that it holds the latest IsValid result.
     */
    private val _isValidNameFlow: MutableStateFlow<Validation> =
        MutableStateFlow(Validation.Idle)
    val isValidNameFlow =
        _isValidNameFlow.asSharedFlow()
    private val _isValidTypeFlow: MutableStateFlow<Validation> =
        MutableStateFlow(Validation.Idle)
    val isValidTypeFlow =
        _isValidTypeFlow.asSharedFlow()
    private val _isValidPassportFlow: MutableStateFlow<Validation> =
        MutableStateFlow(Validation.Idle)
    val isValidPassportFlow =
        _isValidPassportFlow.asSharedFlow()
    private val _isValidDescFlow: MutableStateFlow<Validation> =
        MutableStateFlow(Validation.Idle)
    val isValidDescFlow =
        _isValidDescFlow.asSharedFlow()

    fun isLogin() = clinicUseCase.isLogin()

    fun isValidName(name: String) {
        _isValidNameFlow.value =
            Validation.IsValid(clinicUseCase.isValidName(name))
    }

    fun isValidTypeFlow(name: String) {
        _isValidTypeFlow.value =
            Validation.IsValid(clinicUseCase.isValidName(name))
    }

    fun isValidPassportFlow(name: String) {
        _isValidPassportFlow.value =
            Validation.IsValid(clinicUseCase.isValidName(name))
    }

    fun isValidDescFlow(desc: String) {
        _isValidDescFlow.value =
            Validation.IsValid(clinicUseCase.isValidDesc(desc))
    }

    /**
     * Uses executeSharedApi, not executeApi, and writes to the same flow as clinics().
     */
    fun clinic(clinicId: Int) = executeSharedApi(
        _clinicsFlow,
        request = {
            clinicUseCase.clinic(clinicId)
        })

    fun services(clinicId: Int) = executeSharedApi(
        _servicesFlow,
        request = {
            clinicUseCase.services(clinicId)
        })

    fun addToFavouritesClinic(clinicId: Int) = executeApi(
        _addRemoveFlow,
        request = {
            productsUseCase.addFavourite(clinicId = clinicId)
        })


    fun clinics(
        orderBy: String? = null,
        key: String,
        categoryId: String? = null,
        page: Int = 1,
    ) = executeApi(_clinicsFlow,
        request = {
            clinicUseCase.clinics(orderBy, key, categoryId, page)
        })

    fun clinicsCategories() = executeApi(
        _categoriesFlow,
        request = {
            clinicUseCase.clinicCategories()
        }
    )


    fun removeFavouriteClinic(clinicId: Int) = executeApi(_removeFlow,
        request = {
            productsUseCase.removeFavourite(clinicId = clinicId)
        })


    fun agenda(
        clinicId: String,
        date: String,
        services: List<Int>
    ) = executeApi(_agendaFlow,
        request = {
            clinicUseCase.agenda(clinicId, date, services)
        })

    /**
     * Only clinicId reaches the use case.
     */
    fun sixMonthsDates(clinicId: String, servicesIds: List<Int>) = executeApi(_monthsFlow,
        request = {
            clinicUseCase.sixMonthsDates(clinicId)
        })

    fun animals() = executeApi(_animalFlow,
        request = {
            clinicUseCase.animals()
        })

    fun reserve(
        clinicId: String,
        services: List<Int>,
        startTime: String?,
        reservationDate: String?,
        animalId: Int,
        description: String?,
        inClinic: Int,
        addressId: Int?,
    ) = executeApi(_reserveFlow,
        request = {
            clinicUseCase.reserve(
                clinicId,
                services,
                startTime,
                reservationDate,
                animalId,
                description,
                inClinic,
                addressId
            )
        })

    /**
     * The coupon result goes to _reserveFlow, so observers of reserveFlow receive it as if it came
     * from reserve().
     */
    fun addCoupon(code: String, orderId: Int) = executeApi(_reserveFlow,
        request = {
            clinicUseCase.coupon(code, orderId)
        })

    /**
     * Every payment detail after paymentMethod defaults to null, so a caller only passes the
     * fields its payment method needs.
     */
    fun createReservation(
        id: String,
        paymentMethod: String,
        accountName: String? = null,
        accountNumber: String? = null,
        amount: String? = null,
        transferDate: String? = null,
        bankName: String? = null,
        bankImage: String? = null,
        bankAccount: String? = null,

        ) = executeApi(_orderFlow, request = {
        clinicUseCase.createReservation(
            id,
            paymentMethod,
            accountName,
            accountNumber,
            amount,
            transferDate,
            bankName,
            bankImage,
            bankAccount
        )
    })


    fun addAnimal(
        name: String,
        type: String,
        passport: String,
        vaccine: List<String>? = null
    ) {
        // If validation fails, no request runs and _animalFlow keeps its current value.
        val validate = clinicUseCase.validateAnimal(name, type, passport)
        if (validate)
            // Loading is sent when collection of the add-animal flow starts and StopLoading when
            // it ends, whether it ends normally or with an error.
            executeApi(_animalFlow,
                request = {
                    // Loading state is driven by the request flow itself
                    clinicUseCase.addAnimal(name, type, passport, vaccine)
                        .onStart { _animalFlow.emit(NetWorkState.Loading) }
                        .onCompletion { _animalFlow.emit(NetWorkState.StopLoading) }
                })
    }

    /**
     * The time of day stays at the current time, because only year, month and day are set.
     * Calendar months count from zero, so a month part of "03" is stored as 2, which means March.
     * A string with fewer than three parts, or a part that is not a number, throws.
     */
    fun convertDateToCalender(date: String): Calendar {
        val calender = Calendar.getInstance()
        val dates = date.split("-")
        calender.set(dates[0].toInt(), dates[1].toInt() - 1, dates[2].toInt())
        return calender
    }

    // Same as convertDateToCalender, but one day earlier
    fun convertDateToCalenderInitial(date: String): Calendar {
        val calender = Calendar.getInstance()
        val dates = date.split("-")
        // A day part of 5 becomes 4. A day part of 1 becomes 0, which the default lenient Calendar
        // treats as the last day of the previous month. A day part of 0 is left as 0.
        calender.set(dates[0].toInt(), dates[1].toInt() - 1, if (dates[2].toInt() >= 1) dates[2].toInt() - 1 else dates[2].toInt())
        return calender
    }

    /**
     * Builds the dates to disable: first the days earlier in the same month as first.date, then
     * one Calendar for each string in dates. Throws if first.date is null. For example, if
     * first.date has day 4 and dates holds one string, the result holds days 3, 2 and 1, followed
     * by that one date.
     */
    fun getDisableDates(dates: List<String>, first: AgendaDate): List<Calendar> {
        val calenders = mutableListOf<Calendar>()
        calenders.addAll(getDaysBeforeToday(first.date!!))
        dates.onEach {
            val calender = Calendar.getInstance()
            val temp = it.split("-")
            calender.set(temp[0].toInt(), temp[1].toInt() - 1, temp[2].toInt())
            calenders.add(calender)
        }
        return calenders
    }

    // All days of the same month before the given date, latest first
    private fun getDaysBeforeToday(date: String): MutableList<Calendar> {
        val calenders = mutableListOf<Calendar>()
        val dates = date.split("-")
        // When the day is 1 the loop is skipped and the list comes back empty. Days from earlier
        // months are never added.
        val day = dates[2].toInt()
        if (day > 1) {
            for (i in dates[2].toInt() - 1 downTo 1) {
                val calender = Calendar.getInstance()
                calender.set(dates[0].toInt(), dates[1].toInt() - 1, i)
                calenders.add(calender)
            }
        }
        return calenders
    }


    /**
     * Holds the state of a single form field, either not checked yet or the result of the latest
     * check.
     */
    sealed class Validation {
        data class IsValid(val isValid: Boolean) : Validation()
        object Idle : Validation()
    }
}
