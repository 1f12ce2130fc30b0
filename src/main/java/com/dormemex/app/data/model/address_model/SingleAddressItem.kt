/*
 * Wraps one AddressItem as record, which, unlike its sibling models, is non-null with no default.
 */
package com.dormemex.app.data.model.address_model

data class SingleAddressItem(
    val record: AddressItem
)
