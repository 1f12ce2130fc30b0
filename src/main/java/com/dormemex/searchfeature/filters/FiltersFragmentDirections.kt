/*
 * Exposes this fragment's navigation actions by forwarding each call to the matching global action
 * in SearchNavGraphDirections, so every returned NavDirections comes from the shared search graph.
 * The private constructor leaves only the companion functions usable.
 */
package com.dormemex.searchfeature.filters

import androidx.navigation.NavDirections
import com.dormemex.searchfeature.SearchNavGraphDirections

class FiltersFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSearchFragment(searchKey: String): NavDirections =
        SearchNavGraphDirections.actionGlobalSearchFragment(searchKey)

    /**
     * fromClinic defaults to false when a caller omits it.
     */
    fun actionGlobalPreSearchFragment(fromClinic: Boolean = false): NavDirections =
        SearchNavGraphDirections.actionGlobalPreSearchFragment(fromClinic)

    fun actionGlobalSortFragment(): NavDirections =
        SearchNavGraphDirections.actionGlobalSortFragment()

    fun actionGlobalProductsFragment(): NavDirections =
        SearchNavGraphDirections.actionGlobalProductsFragment()

    fun actionGlobalFilterFragment(): NavDirections =
        SearchNavGraphDirections.actionGlobalFilterFragment()

    fun actionGlobalClinicsSearchFragment(searchKey: String): NavDirections =
        SearchNavGraphDirections.actionGlobalClinicsSearchFragment(searchKey)
  }
}
