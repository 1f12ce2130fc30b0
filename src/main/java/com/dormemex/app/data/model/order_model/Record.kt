/*
 * Holds one order's details as a data class: status strings and colour, total price, payment
 * method, line items and totals, vendor, clinic, shipping method, creation and reservation dates,
 * address, branch, status log and services. Only id has no default; every other property is
 * nullable and starts as null, so readers must handle missing values.
 */
package com.dormemex.app.data.model.order_model

import com.dormemex.app.data.model.address_model.AddressItem
import com.dormemex.app.data.model.branches_model.Branch
import com.dormemex.app.data.model.cart_model.CartItem
import com.dormemex.app.data.model.cart_model.TotalsItem
import com.dormemex.app.data.model.clinics_model.Clinic
import com.dormemex.app.data.model.clinics_model.Services
import com.dormemex.app.data.model.orders.CreatedAt
import com.dormemex.app.data.model.orders.PaymentMethodInfo
import com.dormemex.app.data.model.orders.ShippingMethods
import com.dormemex.app.data.model.orders.StatusLogItem
import com.dormemex.app.data.model.orders.Vendor

/**
 * The generated equals compares the lists by content, while copy() keeps the same list references.
 */
data class Record(
        val id: Int,
        val notes: String? = null,
        val pending: String? = null,
        val status: String? = null,
        val textStatus: String? = null,
        val orderColor: String? = null,
        val totalPrice: Float? = null,
        val paymentMethod: PaymentMethodInfo? = null,
        val items: List<CartItem>? = null,
        val totals: List<TotalsItem>? = null,
        val vendor: Vendor? = null,
        val clinic: Clinic? = null,
        val shippingMethod: ShippingMethods? = null,
        val createdAt: CreatedAt? = null,
        val reservationDate: CreatedAt? = null,
        val address: AddressItem? = null,
        val branch: Branch? = null,
        val statusLog: List<StatusLogItem>? = null,
        val services: List<Services>? = null,
)
