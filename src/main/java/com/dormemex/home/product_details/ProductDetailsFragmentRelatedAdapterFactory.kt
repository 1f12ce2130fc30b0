/*
 * Creates and returns a new ProductAdapter on every invocation.
 */
package com.dormemex.home.product_details

import com.dormemex.searchfeature.adapter.ProductAdapter

internal object ProductDetailsFragmentRelatedAdapterFactory : Function0<ProductAdapter> {
    override fun invoke(): ProductAdapter = ProductAdapter()
}
