package com.dormemex.resources_utils

/**
 * Bundle keys shared by the screens. Several must equal the Safe-Args argument names and deep-link
 * placeholders of the screens that read them (CLINIC, SERVICES, PRODUCT, BRAND, ADDRESS, FROM_CART,
 * KEY). TERMS, WHO_WE and POLICY are values of the "page" argument.
 */
object Bundle_Keys {
    const val ADDRESS = "address"
    const val BRAND = "brand"
    const val CAT = "cat"
    const val CAT_NAME = "cat_name"
    const val CLINIC = "clinicId"
    const val CLINIC_PARMS = "clinic_parms"
    const val FROM_CART = "fromCart"
    const val IS_NOTIF = "is_notif"
    const val KEY = "search_key"
    // Differs from "orderId"/"reserveId": the details screens read ORDER first, then their Args.
    const val ORDER = "order"
    const val PAYMENT = "payment"
    const val PHONE_MAIL = "phone_mail"
    const val PRODUCT = "product"
    const val SERVICES = "servicesId"
    const val SHIPPING = "shipping"
    const val TITLE = "title"

    const val TERMS = "terms"
    const val WHO_WE = "who_we"
    const val POLICY = "policy"

    // Placeholders, not real credentials: the OAuth web client id for Google sign-in and the
    // Static Maps API key.
    const val BACKEND_SERVER_CLIENT_ID = "placeholder-client-id.apps.googleusercontent.com"
    const val KEY_MAP = "placeholder-maps-key"
}
