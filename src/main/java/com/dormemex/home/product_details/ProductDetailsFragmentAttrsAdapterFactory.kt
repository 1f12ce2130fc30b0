/*
 * Supplies a fresh AttributesAdapter each time it is invoked, as a no-argument factory.
 */
package com.dormemex.home.product_details

import com.dormemex.home.products.adapters.AttributesAdapter

internal object ProductDetailsFragmentAttrsAdapterFactory : Function0<AttributesAdapter> {
    override fun invoke(): AttributesAdapter = AttributesAdapter()
}
