/*
 * Exposes the search navigation graph's global actions from the clinics search screen. Each method
 * returns the NavDirections built by SearchNavGraphDirections with the same arguments.
 */
package com.dormemex.searchfeature.clinics

import androidx.navigation.NavDirections
import com.dormemex.searchfeature.SearchNavGraphDirections

/**
 * The private constructor means the class is never instantiated, so callers use only the companion
 * functions.
 */
public class ClinicsSearchFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalSearchFragment(searchKey: String): NavDirections =
        SearchNavGraphDirections.actionGlobalSearchFragment(searchKey)

    /**
     * fromClinic defaults to false, so callers may omit it.
     */
    public fun actionGlobalPreSearchFragment(fromClinic: Boolean = false): NavDirections =
        SearchNavGraphDirections.actionGlobalPreSearchFragment(fromClinic)

    public fun actionGlobalSortFragment(): NavDirections =
        SearchNavGraphDirections.actionGlobalSortFragment()

    public fun actionGlobalProductsFragment(): NavDirections =
        SearchNavGraphDirections.actionGlobalProductsFragment()

    public fun actionGlobalFilterFragment(): NavDirections =
        SearchNavGraphDirections.actionGlobalFilterFragment()

    public fun actionGlobalClinicsSearchFragment(searchKey: String): NavDirections =
        SearchNavGraphDirections.actionGlobalClinicsSearchFragment(searchKey)
  }
}
