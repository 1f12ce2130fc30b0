/*
 * Describes one reservation as an immutable data class: its address, animal, clinic, services,
 * times, status display values, payment method and price breakdown. Every property is nullable and
 * defaults to null, so any subset may be supplied.
 */
package com.dormemex.app.data.model.reservation_model

import com.dormemex.app.data.model.address_model.AddressItem
import com.dormemex.app.data.model.animals.Animals
import com.dormemex.app.data.model.cart_model.Coupon
import com.dormemex.app.data.model.cart_model.TotalsItem
import com.dormemex.app.data.model.clinics_model.Clinic
import com.dormemex.app.data.model.clinics_model.Services
import com.dormemex.app.data.model.orders.CreatedAt
import com.dormemex.app.data.model.orders.PaymentMethodInfo

/**
 * Money amounts are mostly Float, but subTotal is Double, so arithmetic across them needs a
 * conversion. The four time properties share the CreatedAt type, and as a data class its equality
 * and copy() cover all twenty-nine properties.
 */
data class Record(

	val address : AddressItem? = null,
	val totalPrice : Float? = null,
	val description : String? = null,
	val finalPrice : Float? = null,
	val totals : List<TotalsItem>? = null,
	val subTotal : Double? = null,
	val checkoutUrl : String? = null,
	val services : List<Services>? = null,
	val reservationDate : CreatedAt? = null,
	val inClinic : Boolean? = null,
	val canBeCancelled : Boolean? = null,
	val couponDiscount : Float? = null,
	val coupon : Coupon? = null,
	val taxRate : Float? = null,
	val taxValue : Float? = null,
	val animal : Animals? = null,
	val clinic : Clinic? = null,
	val startTime : CreatedAt? = null,
	val status : String? = null,
	val statusText : String? = null,
	val statusColor: String? = null,
	val endTime : CreatedAt? = null,
	val id : Int? = null,
	val textStatus: String? = null,
	val orderColor: String? = null,
	val createdAt : CreatedAt? = null,
	val paymentMethod : PaymentMethodInfo? = null,
	val transportationCost : Float? = null,
	val taxType : Float? = null

)
