/*
 * Returns the Fragment it was built with on every invocation.
 */
package com.dormemex.home.product_details

import androidx.fragment.app.Fragment

class ProductDetailsFragmentViewModelsOwner(private val fragment: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
