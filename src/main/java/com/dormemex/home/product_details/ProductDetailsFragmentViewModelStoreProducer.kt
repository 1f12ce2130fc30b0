/*
 * Returns the ViewModelStore of whatever ownerProducer yields; a result that is not a
 * ViewModelStoreOwner makes the cast throw ClassCastException.
 */
package com.dormemex.home.product_details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ProductDetailsFragmentViewModelStoreProducer(private val ownerProducer: Function0<Any>):
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
