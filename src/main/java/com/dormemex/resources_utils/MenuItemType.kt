package com.dormemex.resources_utils

/** The rows of the menu screen. */
enum class MenuItemType {
    PROFILE,
    WALLET,
    FAVOURITES,
    ANIMALS,
    NOTIFICATIONS,
    ADDRESSES,
    FAQS,
    TERMS,
    WHO_WE,
    POLICY,
    CONTACT_US,
    CURRENCY,
    LANGUAGE,
    LOGOUT,
    DELETE_ACCOUNT
}
