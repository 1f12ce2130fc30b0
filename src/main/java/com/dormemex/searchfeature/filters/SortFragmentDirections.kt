/*
 * Forwards each global search action to SearchNavGraphDirections with the same arguments, so this
 * screen can build those directions by its own name. The private constructor means only the
 * companion functions are used.
 */
package com.dormemex.searchfeature.filters

import androidx.navigation.NavDirections
import com.dormemex.searchfeature.SearchNavGraphDirections

class SortFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSearchFragment(searchKey: String): NavDirections =
        SearchNavGraphDirections.actionGlobalSearchFragment(searchKey)

    /**
     * When called with no argument, fromClinic is false, so the pre-search screen is not told it
     * was opened from the clinic flow.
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
